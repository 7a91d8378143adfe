/*
 * Clears the stored MSX disk ROM by removing the "MSXDiskROM" property. No running system is
 * touched.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXDiskROMNoneListener implements ActionListener {

	MSXDiskROMNoneListener(MSXDiskROMMenuListener listener) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Emulicious.properties.remove("MSXDiskROM");
	}

}
