/*
 * Rebuilds the Master System BIOS menu on each opening: a file chooser, two radio options, and the
 * recent BIOS files. The MasterSystemBIOS property decides the initial selection. A missing key
 * selects the built-in BIOS, "NO_BIOS" selects the no-BIOS option, and any other value selects
 * neither. Listeners only update the property, and the next opening shows the result.
 */
package platform;

import common.MenuItem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MasterSystemBiosMenu implements MenuListener
{

	private final JMenu menu;
	
	MasterSystemBiosMenu(JMenu menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void menuSelected(MenuEvent ev)
	{
		// All entries are re-created below, so the old ones are removed first.
		menu.removeAll();
		
		MenuItem miSelect = new MenuItem("Select File...", 115);		
		miSelect.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{					
				Emulicious.showMasterSystemBIOSfileChooser(Emulicious.window);
			}
		});	
		
		menu.add(miSelect);	
		menu.addSeparator();
		
		JRadioButtonMenuItem miEmulicious = new JRadioButtonMenuItem("Emulicious BIOS (high compatibility)", Emulicious.properties.getProperty("MasterSystemBIOS") == null);
		miEmulicious.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				// The absent key is the default state, so removing it is how the built-in BIOS
				// gets chosen.
				Emulicious.properties.remove("MasterSystemBIOS");
			}
		});
		menu.add(miEmulicious);

		JRadioButtonMenuItem miDisabled = new JRadioButtonMenuItem("No BIOS (low compatibility)", "NO_BIOS".equals(Emulicious.properties.getProperty("MasterSystemBIOS")));
		miDisabled.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				// The stored sentinel must match the "NO_BIOS" literal tested above for this
				// option to appear selected next time.
				Emulicious.properties.setProperty("MasterSystemBIOS", "NO_BIOS");
			}
		});
		menu.add(miDisabled);

		
		ArrayList<JRadioButtonMenuItem> items = Emulicious.recentMasterSystemBIOSfiles.generateMenuItems();
		for (JRadioButtonMenuItem item : items)
		{
			menu.add(item);
		}
	}

	@Override
	public void menuDeselected(MenuEvent ev) {
	}

	@Override
	public void menuCanceled(MenuEvent ev) {
	}
}
