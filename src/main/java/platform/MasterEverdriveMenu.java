/*
 * Rebuilds the Master Everdrive menu each time it opens, from the shared properties and two
 * recent-file lists. The order is: an enable checkbox, an OS file chooser, an optional item that
 * opens a download page in the system browser, recent OS files, a font file chooser, a "Derive
 * from system font" option, and recent font files. Listeners only write or remove properties or
 * open choosers, and checked states are read back from the properties on the next opening.
 */
package platform;

import common.CheckBoxMenuItem;
import common.MenuItem;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class MasterEverdriveMenu implements MenuListener
{

	private final JMenu menu;
	
	MasterEverdriveMenu(JMenu menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void menuSelected(MenuEvent ev)
	{
		// Every item is created anew below, so clearing first avoids duplicates across openings.
		menu.removeAll();
		
		
		// Boolean.parseBoolean(null) is false, so a missing key shows the box unchecked.
		CheckBoxMenuItem cbItem = new CheckBoxMenuItem("Run games via Master Everdrive", Boolean.parseBoolean(Emulicious.properties.getProperty("MasterEverdriveEnabled")));
		cbItem.setEnabled(Emulicious.canEnableMasterEverdrive());		
		cbItem.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Unchecking removes the key instead of storing "false", so absent and off mean
				// the same thing.
				if (!cbItem.isSelected())
				{
					Emulicious.properties.remove("MasterEverdriveEnabled");
				}
				else
				{
					Emulicious.properties.setProperty("MasterEverdriveEnabled", "" + cbItem.isSelected());
				}
			}
		});
		this.menu.add(cbItem);	
		
				
		MenuItem miSetOSFile = new MenuItem("Select OS File...", 111);
		miSetOSFile.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				Emulicious.showMasterEverdriveOSfileChooser(Emulicious.window);
			}
		});		
		this.menu.add(miSetOSFile);
		
		// Desktop.getDesktop throws when the desktop is unsupported, so support is checked first
		// and null stands for "no desktop".
		final Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
		// The browse item is added only when the platform can open a browser. Otherwise the menu
		// simply lacks it.
		if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE))
		{
			MenuItem miFindOSFile = new MenuItem("Find OS File in Browser...");
			miFindOSFile.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{				
					// URL construction, URI conversion and browsing can each throw. Everything is
					// caught and printed so a failed open does not reach the menu event.
					try
					{
						desktop.browse(new URL("https://krikzz.com/pub/support/master-everdrive/v1/os-bin/").toURI());
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			});		
			this.menu.add(miFindOSFile);
		
		}
		
		this.menu.addSeparator();
		
		ArrayList<JRadioButtonMenuItem> itemsMED = Emulicious.recentMasterEverdriveOSfiles.generateMenuItems();
		for (JRadioButtonMenuItem item : itemsMED)
		{
			this.menu.add(item);
		}
		
		this.menu.addSeparator();
		
		MenuItem miSetFontFile = new MenuItem("Select Font File...", 102);
		miSetFontFile.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				Emulicious.showMasterEverdriveFontFileChooser(Emulicious.window);
			}
		});		
		this.menu.add(miSetFontFile);
		
		this.menu.addSeparator();
		
		// This option is selected only when no font property is stored.
		JRadioButtonMenuItem miDerivedFont = new JRadioButtonMenuItem("Derive from system font", Emulicious.properties.getProperty("MasterEverdriveFont") == null);
		miDerivedFont.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{				
				Emulicious.properties.remove("MasterEverdriveFont");
			}
		});
		this.menu.add(miDerivedFont);
		
				
		ArrayList<JRadioButtonMenuItem> items = Emulicious.recentMasterEverdriveFontFiles.generateMenuItems();
		for (JRadioButtonMenuItem item : items)
		{
			this.menu.add(item);
		}
				
	}

	@Override
	public void menuDeselected(MenuEvent ev)
	{		
	}

	@Override
	public void menuCanceled(MenuEvent ev)
	{
	}
}
