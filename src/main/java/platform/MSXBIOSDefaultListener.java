/*
 * Clears the MSX BIOS choice by removing the "MSXBIOS" property when the action fires.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MSXBIOSDefaultListener implements ActionListener {

	MSXBIOSDefaultListener(MSXBIOSMenuListener listener) {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Emulicious.properties.remove("MSXBIOS");
	}

}
