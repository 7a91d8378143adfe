/*
 * Opens the MSX BIOS file chooser, parented to the main window, when the action fires.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXBIOSSelectFileListener implements ActionListener {

	MSXBIOSSelectFileListener(MSXBIOSMenuListener listener) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Emulicious.showMSXBIOSfileChooser(Emulicious.window);
	}

}
