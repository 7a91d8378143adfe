/*
 * Inserts the disk whose path is stored under "MSXDiskB" into drive index 1, but only when the
 * emulated system is an MSX. Any other system is left untouched.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import system.EmulatableSystem;
import system.MSX;

class MSXDiskBRecentListener implements ActionListener {

	MSXDiskBRecentListener(MSXDiskBMenuListener listener) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		EmulatableSystem system = Emulicious.getEmulatedSystem();
		if (system instanceof MSX) {
			((MSX) system).insertDisk(1, Emulicious.properties.getProperty("MSXDiskB"));
		}
	}

}
