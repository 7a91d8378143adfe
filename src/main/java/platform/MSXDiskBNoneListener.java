/*
 * Removes the stored drive B disk. Only when the emulated system is an MSX does it also call
 * insertDisk on drive index 1 with a null path.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import system.EmulatableSystem;
import system.MSX;

class MSXDiskBNoneListener implements ActionListener {

	MSXDiskBNoneListener(MSXDiskBMenuListener listener) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Emulicious.properties.remove("MSXDiskB");
		EmulatableSystem system = Emulicious.getEmulatedSystem();
		if (system instanceof MSX) {
			((MSX) system).insertDisk(1, null);
		}
	}

}
