package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CodeFontSystemDefaultListener implements ActionListener {

	/**
	 * The runnable argument is ignored; this item always stores Monospaced.
	 */
	CodeFontSystemDefaultListener(CodeFontMenuRunnable runnable) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The logical "Monospaced" font stands for the system default.
		Emulicious.properties.setProperty("CodeFont", "Monospaced");
	}

}
