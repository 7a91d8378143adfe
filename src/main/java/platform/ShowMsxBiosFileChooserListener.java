/*
 * Action listener that opens the MSX BIOS file chooser on the main window whenever its item is
 * activated.
 */
package platform;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowMsxBiosFileChooserListener implements ActionListener
{
	final MSXBIOSMenuListener owner;
	ShowMsxBiosFileChooserListener(MSXBIOSMenuListener owner)
	{
		this.owner = owner;
	}					
	
	@Override
	public void actionPerformed(ActionEvent e)
	{	
		Emulicious.showMSXBIOSfileChooser(Emulicious.window);
	}
}
