/*
 * Starts the program and keeps the state its menus share: one Properties object for all settings,
 * the window and the running system. main loads settings.properties if it exists, makes an MSX
 * from a first argument, then builds the window on the event dispatch thread. Menus and
 * RecentFiles read and write the shared properties, and closing the window writes them all back to
 * the same file for the next start.
 */
package platform;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.function.Function;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuListener;

import system.EmulatableSystem;
import system.MSX;

/**
 * The start: loads the settings, opens the window with the settings menus and stores the
 * settings when the window closes.
 */
class Emulicious {

	/**
	 * A relative path, so it is read and written in the working directory the program was started
	 * from.
	 */
	private static final File SETTINGS = new File("settings.properties");

	/**
	 * Read and written by every menu and RecentFiles; a missing key stands for the default choice,
	 * as Normal shows by removing its key.
	 */
	static Properties properties = new Properties();
	static JFrame window;
	private static EmulatableSystem emulatedSystem;

	/**
	 * One list per property key: each stores its chosen file under the key and its history under
	 * key.recent.N.
	 */
	static final RecentFiles recentMasterSystemBIOSfiles = new RecentFiles("MasterSystemBIOS");
	static final RecentFiles recentGameGearBIOSfiles = new RecentFiles("GameGearBIOS");
	static final RecentFiles recentGameBoyBootROMfiles = new RecentFiles("GameBoyBootROM");
	static final RecentFiles recentGameBoyColorBootROMfiles = new RecentFiles("GameBoyColorBootROM");
	static final RecentFiles recentMSXBIOSfiles = new RecentFiles("MSXBIOS");
	static final RecentFiles recentMSXdiskROMfiles = new RecentFiles("MSXDiskROM");
	static final RecentFiles recentMSXdiskBfiles = new RecentFiles("MSXDiskB");
	static final RecentFiles recentMasterEverdriveOSfiles = new RecentFiles("MasterEverdriveOS");
	static final RecentFiles recentMasterEverdriveFontFiles = new RecentFiles("MasterEverdriveFont");
	static final RecentFiles recentXTerminatorOSfiles = new RecentFiles("XTerminatorOS");

	/**
	 * Starts the program; a file argument is run on the MSX.
	 */
	public static void main(String[] args) throws IOException {
		// Properties.load adds the file's entries to what properties already holds and does not
		// clear it first.
		if (SETTINGS.exists()) {
			try (InputStream in = new FileInputStream(SETTINGS)) {
				properties.load(in);
			}
		}
		// The MSX constructor reads the whole file, so a missing or unreadable one throws out of
		// main before any window is made.
		if (args.length > 0) {
			emulatedSystem = new MSX(args[0]);
		}
		// Swing components are built on the event dispatch thread; main returns as soon as the
		// window is scheduled.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				createWindow();
			}
		});
	}

	private static void createWindow() {
		// A null listener makes a plain container such as Master System; every leaf menu gets a
		// listener built around it.
		JMenu options = new JMenu("Options");
		JMenu masterSystem = addMenu(options, "Master System", null);
		addMenu(masterSystem, "BIOS", MasterSystemBiosMenu::new);
		addMenu(masterSystem, "Master Everdrive", MasterEverdriveMenu::new);
		JMenu gameGear = addMenu(options, "Game Gear", null);
		addMenu(gameGear, "BIOS", GameGearBiosMenu::new);
		addMenu(gameGear, "Everdrive GG", EverdriveGgMenu::new);
		addMenu(gameGear, "X-Terminator GG", XTerminatorGgMenu::new);
		addMenu(addMenu(options, "Game Boy", null), "Boot ROM", GameBoyBootRomMenu::new);
		addMenu(addMenu(options, "Game Boy Color", null), "Boot ROM", GameBoyColorBootRomMenu::new);
		JMenu msx = addMenu(options, "MSX", null);
		addMenu(msx, "BIOS", MSXBIOSMenuListener::new);
		addMenu(msx, "Disk ROM", MSXDiskROMMenuListener::new);
		addMenu(msx, "Drive B", MSXDiskBMenuListener::new);
		addMenu(options, "Code Font", CodeFontMenuListener::new);

		window = new JFrame();
		window.setJMenuBar(new JMenuBar());
		window.getJMenuBar().add(options);
		// Disposal comes after the windowClosing listeners run, so the settings are stored before
		// the frame goes away.
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Overwrites the file with every current property, recent lists included; a failed
				// write is only printed.
				try (OutputStream out = new FileOutputStream(SETTINGS)) {
					properties.store(out, null);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		});
		window.setSize(640, 480);
		window.setLocationRelativeTo(null);
		window.setVisible(true);
	}

	/**
	 * Adds a menu to parent, filled by the listener made with it where one is given.
	 */
	private static JMenu addMenu(JMenu parent, String text, Function<JMenu, MenuListener> listener) {
		JMenu menu = new JMenu(text);
		if (listener != null) {
			menu.addMenuListener(listener.apply(menu));
		}
		parent.add(menu);
		return menu;
	}

	/**
	 * The running system, or null when none runs.
	 */
	static EmulatableSystem getEmulatedSystem() {
		return emulatedSystem;
	}

	/**
	 * The Run games via ... check boxes need a Master Everdrive OS file.
	 */
	static boolean canEnableMasterEverdrive() {
		// Any stored value counts, even a path to a file that has since been removed.
		return properties.getProperty("MasterEverdriveOS") != null;
	}

	/**
	 * The two positions of the X-Terminator GG's switch; Action is stored as "true".
	 */
	static JMenu makeMenuXTerminatorGGactionMode() {
		JMenu menu = new JMenu("Action Mode");
		// parseBoolean gives false for a missing key or anything but "true", ignoring case.
		boolean action = Boolean.parseBoolean(properties.getProperty("XTerminatorGGactionMode"));
		// The check states are read once here, so a menu made earlier keeps its old selection
		// after a change.
		JRadioButtonMenuItem miNormal = new JRadioButtonMenuItem("Normal", !action);
		miNormal.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Removing the key instead of storing "false" makes a missing key and Normal mean
				// the same.
				properties.remove("XTerminatorGGactionMode");
			}
		});
		menu.add(miNormal);
		JRadioButtonMenuItem miAction = new JRadioButtonMenuItem("Action", action);
		miAction.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				properties.setProperty("XTerminatorGGactionMode", "true");
			}
		});
		menu.add(miAction);
		return menu;
	}

	/**
	 * Each chooser method stores an approved file under its list's key and lists it; only Drive B
	 * uses the returned path.
	 */
	static void showMasterSystemBIOSfileChooser(Component parent) {
		recentMasterSystemBIOSfiles.showFileChooser(parent);
	}

	static void showGameGearBIOSfileChooser(Component parent) {
		recentGameGearBIOSfiles.showFileChooser(parent);
	}

	static void showGameBoyBootROMfileChooser(Component parent) {
		recentGameBoyBootROMfiles.showFileChooser(parent);
	}

	static void showGameBoyColorBootROMfileChooser(Component parent) {
		recentGameBoyColorBootROMfiles.showFileChooser(parent);
	}

	static void showMSXBIOSfileChooser(Component parent) {
		recentMSXBIOSfiles.showFileChooser(parent);
	}

	static void showMSXDiskROMfileChooser(Component parent) {
		recentMSXdiskROMfiles.showFileChooser(parent);
	}

	/**
	 * Also inserts the chosen image into drive B of a running MSX.
	 */
	static void showMSXDiskBfileChooser(Component parent) {
		String path = recentMSXdiskBfiles.showFileChooser(parent);
		// Null means cancelled; instanceof is false for a null system, so with no running MSX the
		// image is only stored.
		if (path != null && emulatedSystem instanceof MSX) {
			((MSX) emulatedSystem).insertDisk(1, path);
		}
	}

	static void showMasterEverdriveOSfileChooser(Component parent) {
		recentMasterEverdriveOSfiles.showFileChooser(parent);
	}

	static void showMasterEverdriveFontFileChooser(Component parent) {
		recentMasterEverdriveFontFiles.showFileChooser(parent);
	}

	static void showXTerminatorOSfileChooser(Component parent) {
		recentXTerminatorOSfiles.showFileChooser(parent);
	}

}
