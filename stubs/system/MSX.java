/*
 * Stand-in for the MSX of the emulation core, which is not part of this project: it holds the
 * file it was started with and the disk images in its drives, and prints each drive change.
 */
package system;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MSX implements EmulatableSystem {

	private final byte[] cartridge;
	private final byte[][] disks = new byte[2][];

	public MSX(String path) throws IOException {
		cartridge = Files.readAllBytes(Paths.get(path));
	}

	/**
	 * Reads the image at path into the drive (0 is A, 1 is B), or empties it for null.
	 */
	public void insertDisk(int drive, String path) {
		String name = "Drive " + (char) ('A' + drive) + ": ";
		try {
			disks[drive] = path == null ? null : Files.readAllBytes(Paths.get(path));
			System.out.println(name + (path == null ? "empty" : path));
		} catch (IOException e) {
			System.err.println(name + "can't read " + path + ": " + e.getMessage());
		}
	}

}
