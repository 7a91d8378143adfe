/*
 * Stand-in: the emulation core is not part of this project. This is the type the menus hold for
 * the running system; they call nothing on it but test what it is.
 */
package system;

public interface EmulatableSystem {
}
