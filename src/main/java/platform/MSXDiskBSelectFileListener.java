/*
 * Opens the file chooser for MSX disk drive B, parented to the main window, when the action fires.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXDiskBSelectFileListener implements ActionListener {

	MSXDiskBSelectFileListener(MSXDiskBMenuListener listener) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Emulicious.showMSXDiskBfileChooser(Emulicious.window);
	}

}
