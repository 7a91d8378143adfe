/*
 * Starts the real program once and drives its Options menus as a user would, checking what each
 * choice leaves in the shared properties. Tests reuse the window with emptied properties, though
 * some start the program again, replacing the window the helpers read. Menus are opened by
 * selecting and deselecting them on the event dispatch thread so their listeners rebuild them, and
 * items are clicked there with doClick. Because file choosers are modal, choose clicks on a later
 * dispatch turn and polls the windows for the dialog.
 */
package platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the menus of the started program's window, under a display (Xvfb).
 */
class MenusTest {

	/**
	 * Made once for the whole class, so files from one test stay in place for the next.
	 */
	@TempDir
	static File dir;

	@BeforeEach
	void startOnce() throws Exception {
		// Only the first test starts the program; clearing after the start drops whatever
		// settings.properties loaded.
		if (Emulicious.window == null) {
			start();
		}
		Emulicious.properties.clear();
	}

	@Test
	void startShowsEveryMenuAndKeepsSettingsOverARestart() throws Exception {
		// Deleting the file first means the restart below can only load what this test stored.
		new File("settings.properties").delete();
		Emulicious.properties.clear();
		start();
		String[][] menus = {{"Master System", "BIOS"}, {"Master System", "Master Everdrive"}, {"Game Gear", "BIOS"},
				{"Game Gear", "Everdrive GG"}, {"Game Gear", "X-Terminator GG"}, {"Game Boy", "Boot ROM"},
				{"Game Boy Color", "Boot ROM"}, {"MSX", "BIOS"}, {"MSX", "Disk ROM"}, {"MSX", "Drive B"}};
		for (String[] path : menus) {
			assertTrue(open(menu(path)).getItemCount() > 1, String.join(" > ", path));
		}
		assertNotNull(menu("Code Font"));

		Emulicious.properties.setProperty("GameGearBIOS", "NO_BIOS");
		Window closed = Emulicious.window;
		// Closing runs the store listener and then disposal, which isDisplayable turning false
		// confirms.
		SwingUtilities.invokeAndWait(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
		assertFalse(closed.isDisplayable());
		// After clearing, NO_BIOS can only come back from the file written on close.
		Emulicious.properties.clear();
		start();
		assertEquals("NO_BIOS", Emulicious.properties.getProperty("GameGearBIOS"));
	}

	@Test
	void biosBootRomAndDiskRomMenusStoreEachChoice() throws Exception {
		// path, key, built-in item, sentinel item and its value (or null)
		String[][] rows = {
				{"Master System", "BIOS", "MasterSystemBIOS", "Emulicious BIOS (high compatibility)", "No BIOS (low compatibility)", "NO_BIOS"},
				{"Game Gear", "BIOS", "GameGearBIOS", "Emulicious BIOS (high compatibility)", "No BIOS (low compatibility)", "NO_BIOS"},
				{"Game Boy", "Boot ROM", "GameBoyBootROM", "Emulicious Boot ROM (high compatibility)", "No Boot ROM (low compatibility)", "NO_BOOT_ROM"},
				{"Game Boy Color", "Boot ROM", "GameBoyColorBootROM", "Emulicious Boot ROM (high compatibility)", "No Boot ROM (low compatibility)", "NO_BOOT_ROM"},
				{"MSX", "BIOS", "MSXBIOS", "C-BIOS (only cartridges supported)", null, null},
				{"MSX", "Disk ROM", "MSXDiskROM", "No Disk ROM (Does not support dsk images)", null, null}};
		for (String[] row : rows) {
			JMenu menu = menu(row[0], row[1]);
			String key = row[2];
			// Naming the file after the key gives each row its own path in the shared directory.
			String file = tempFile(key).getPath();
			choose(item(open(menu), "Select File..."), new File(file));
			assertEquals(file, Emulicious.properties.getProperty(key), key);
			// Reopening rebuilds the items, so the check state comes from the stored key.
			assertTrue(item(open(menu), file).isSelected(), key);

			click(item(open(menu), row[3]));
			assertNull(Emulicious.properties.getProperty(key), key);
			assertTrue(item(open(menu), row[3]).isSelected(), key);
			if (row[4] != null) {
				click(item(open(menu), row[4]));
				assertEquals(row[5], Emulicious.properties.getProperty(key), key);
			}

			assertFalse(item(open(menu), file).isSelected(), key);
			click(item(menu, file));
			assertEquals(file, Emulicious.properties.getProperty(key), key);
			assertTrue(item(open(menu), file).isSelected(), key);
		}
	}

	@Test
	void cancellingTheFileChooserChangesNothing() throws Exception {
		JMenu menu = menu("Game Boy", "Boot ROM");
		choose(item(open(menu), "Select File..."), null);
		// Cancelling must store neither the key nor any recent entry, leaving the properties empty
		// and the menu at its 4 items.
		assertEquals(List.of(), new ArrayList<>(Emulicious.properties.keySet()));
		assertEquals(4, open(menu).getItemCount());
	}

	@Test
	void recentListPutsNewestFirstMovesARepeatUpAndKeepsTen() throws Exception {
		// Trace: after /roms/0 to /roms/11 the ten slots hold 11 down to 2; adding 5 again takes
		// it from the middle and puts it first: 5, 11, 10, 9, 8, 7, 6, 4, 3, 2.
		for (int i = 0; i < 12; i++) {
			Emulicious.recentGameGearBIOSfiles.add("/roms/" + i);
		}
		Emulicious.recentGameGearBIOSfiles.add("/roms/5");
		List<String> texts = new ArrayList<>();
		for (JMenuItem item : Emulicious.recentGameGearBIOSfiles.generateMenuItems()) {
			texts.add(item.getText());
		}
		assertEquals(List.of("/roms/5", "/roms/11", "/roms/10", "/roms/9", "/roms/8", "/roms/7", "/roms/6", "/roms/4", "/roms/3", "/roms/2"), texts);
	}

	@Test
	void runGamesViaChecksNeedAnOsFileAndStoreTheirState() throws Exception {
		String[][] rows = {{"Master System", "Master Everdrive", "MasterEverdriveEnabled"},
				{"Game Gear", "Everdrive GG", "EverdriveGGenabled"}, {"Game Gear", "X-Terminator GG", "XTerminatorGGenabled"}};
		for (String[] row : rows) {
			// The first item of each menu is its run-games check, disabled while MasterEverdriveOS
			// is missing.
			assertFalse(open(menu(row[0], row[1])).getItem(0).isEnabled(), row[2]);
		}
		// Setting the key directly is enough, since only its presence is tested.
		Emulicious.properties.setProperty("MasterEverdriveOS", tempFile("os").getPath());
		for (String[] row : rows) {
			JMenuItem check = open(menu(row[0], row[1])).getItem(0);
			assertTrue(check.isEnabled(), row[2]);
			click(check);
			assertEquals("true", Emulicious.properties.getProperty(row[2]));
			check = open(menu(row[0], row[1])).getItem(0);
			assertTrue(check.isSelected(), row[2]);
			click(check);
			assertNull(Emulicious.properties.getProperty(row[2]));
		}
	}

	@Test
	void everdriveMenusShareTheOsAndFontChoices() throws Exception {
		JMenu master = menu("Master System", "Master Everdrive");
		JMenu gg = menu("Game Gear", "Everdrive GG");
		// The browser item should appear exactly where the desktop supports browsing.
		assertEquals(Desktop.getDesktop().isSupported(Desktop.Action.BROWSE), item(open(master), "Find OS File in Browser...") != null);

		String os = tempFile("os").getPath();
		// Choosing in the Game Gear menu stores MasterEverdriveOS, which the Master System menu
		// then shows as checked: both use one key.
		choose(item(open(gg), "Select OS File..."), new File(os));
		assertEquals(os, Emulicious.properties.getProperty("MasterEverdriveOS"));
		assertTrue(item(open(master), os).isSelected());

		String font = tempFile("font").getPath();
		choose(item(open(master), "Select Font File..."), new File(font));
		assertEquals(font, Emulicious.properties.getProperty("MasterEverdriveFont"));
		assertTrue(item(open(gg), font).isSelected());
		// Reads the items built by the open on the line above.
		assertFalse(item(gg, "Derive from system font").isSelected());
		click(item(gg, "Derive from system font"));
		assertNull(Emulicious.properties.getProperty("MasterEverdriveFont"));
		assertTrue(item(open(master), "Derive from system font").isSelected());
	}

	@Test
	void xTerminatorActionModeAndOsFile() throws Exception {
		JMenu menu = menu("Game Gear", "X-Terminator GG");
		// Action Mode is a submenu built anew with its parent, so it is fetched again after each
		// change.
		JMenu mode = (JMenu) item(open(menu), "Action Mode");
		assertTrue(item(mode, "Normal").isSelected());
		assertFalse(item(mode, "Action").isSelected());
		click(item(mode, "Action"));
		assertEquals("true", Emulicious.properties.getProperty("XTerminatorGGactionMode"));
		mode = (JMenu) item(open(menu), "Action Mode");
		assertTrue(item(mode, "Action").isSelected());
		assertFalse(item(mode, "Normal").isSelected());
		click(item(mode, "Normal"));
		assertNull(Emulicious.properties.getProperty("XTerminatorGGactionMode"));

		String os = tempFile("xos").getPath();
		choose(item(open(menu), "Select OS File..."), new File(os));
		assertEquals(os, Emulicious.properties.getProperty("XTerminatorOS"));
		assertTrue(item(open(menu), os).isSelected());
		assertNull(Emulicious.properties.getProperty("MasterEverdriveOS"));
	}

	@Test
	void driveBInsertsIntoTheRunningMsxAndEjects() throws Exception {
		// Starting with an argument makes the running system an MSX, so Drive B choices reach its
		// insertDisk.
		start(tempFile("game.rom").getPath());
		JMenu menu = menu("MSX", "Drive B");
		String first = tempFile("first.dsk").getPath();
		String second = tempFile("second.dsk").getPath();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The MSX prints each drive change to System.out; finally restores it even when an
		// assertion fails.
		System.setOut(new PrintStream(printed, true));
		try {
			choose(item(open(menu), "Select File..."), new File(first));
			choose(item(open(menu), "Select File..."), new File(second));
			click(item(open(menu), first));
			assertEquals(first, Emulicious.properties.getProperty("MSXDiskB"));
			click(item(open(menu), "No Disk"));
			assertNull(Emulicious.properties.getProperty("MSXDiskB"));
		} finally {
			System.setOut(out);
		}
		String n = System.lineSeparator();
		// Four changes in order: the two approved files, the click on the first one's item, and No
		// Disk.
		assertEquals("Drive B: " + first + n + "Drive B: " + second + n + "Drive B: " + first + n + "Drive B: empty" + n, printed.toString());
	}

	@Test
	void codeFontMenuListsMonospaceFamiliesAndStoresTheChoice() throws Exception {
		Emulicious.properties.setProperty("CodeFont", "DejaVu Sans Mono");
		JMenu menu = menu("Code Font");
		// The first listener is the one addMenu attached.
		CodeFontMenuListener listener = (CodeFontMenuListener) menu.getMenuListeners()[0];
		open(menu);
		// Polls up to 200 times 50 ms, about ten seconds, until thread is null again and the menu
		// has items.
		for (int i = 0; i < 200 && (listener.thread != null || menu.getItemCount() == 0); i++) {
			Thread.sleep(50);
		}
		assertNull(listener.thread);
		assertFalse(item(menu, "System Default").isSelected());
		assertTrue(item(menu, "DejaVu Sans Mono").isSelected());
		// Only monospace families are expected, so a proportional one must be absent.
		assertNull(item(menu, "DejaVu Sans"));
		click(item(menu, "System Default"));
		assertEquals("Monospaced", Emulicious.properties.getProperty("CodeFont"));
		click(item(menu, "DejaVu Sans Mono"));
		assertEquals("DejaVu Sans Mono", Emulicious.properties.getProperty("CodeFont"));
	}

	private static void start(String... args) throws Exception {
		Emulicious.main(args);
		// Events run in order, so this empty task returns only after the createWindow queued by
		// main has run.
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static File tempFile(String name) throws Exception {
		return Files.write(new File(dir, name).toPath(), name.getBytes()).toFile();
	}

	/** The menu at path under Options. */
	private static JMenu menu(String... path) {
		JMenu menu = Emulicious.window.getJMenuBar().getMenu(0);
		for (String text : path) {
			menu = (JMenu) item(menu, text);
		}
		return menu;
	}

	/** Opens the menu as Swing does, which has its listener rebuild it. */
	private static JMenu open(JMenu menu) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Selecting fires menuSelected to the listeners; deselecting at once leaves no popup
			// showing.
			menu.setSelected(true);
			menu.setSelected(false);
		});
		return menu;
	}

	private static JMenuItem item(JMenu menu, String text) {
		for (Component c : menu.getMenuComponents()) {
			if (c instanceof JMenuItem && text.equals(((JMenuItem) c).getText())) {
				return (JMenuItem) c;
			}
		}
		return null;
	}

	private static void click(JMenuItem item) throws Exception {
		// A zero press time clicks at once, running the action listeners before invokeAndWait
		// returns.
		SwingUtilities.invokeAndWait(() -> item.doClick(0));
	}

	/** Clicks item, which opens a file chooser, and there approves file, or cancels for null. */
	private static void choose(JMenuItem item, File file) throws Exception {
		// showOpenDialog blocks inside the click until the dialog closes, so the click must not be
		// awaited here.
		SwingUtilities.invokeLater(() -> item.doClick(0));
		JFileChooser chooser = null;
		// Polls up to 200 times 50 ms for a showing dialog whose content pane starts with a file
		// chooser.
		for (int i = 0; chooser == null; i++) {
			assertTrue(i < 200, "no file chooser opened");
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
					chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
				}
			}
		}
		JFileChooser shown = chooser;
		SwingUtilities.invokeAndWait(() -> {
			// Either branch closes the dialog, so showOpenDialog returns inside the still-running
			// click.
			if (file == null) {
				shown.cancelSelection();
			} else {
				shown.setSelectedFile(file);
				shown.approveSelection();
			}
		});
		// Waits for the rest of the click's handler, which stores the choice after the dialog
		// returns.
		SwingUtilities.invokeAndWait(() -> { });
	}
}
