/*
 * Opens the MSX disk ROM file chooser, with the main window as its parent, when the action fires.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXDiskROMSelectFileListener implements ActionListener {

	MSXDiskROMSelectFileListener(MSXDiskROMMenuListener listener) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Emulicious.showMSXDiskROMfileChooser(Emulicious.window);
	}

}
