/*
 * Choosing the item stores the font family given at construction as the CodeFont property,
 * replacing any earlier choice.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CodeFontItemListener implements ActionListener {

	private final String font;

	CodeFontItemListener(CodeFontMenuRunnable runnable, String font) {
		this.font = font;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Emulicious.properties.setProperty("CodeFont", font);
	}

}
