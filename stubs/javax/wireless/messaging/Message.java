/*
 * Stand-in for JSR-120's Message (the phone's SMS), which the emulator does not have.
 */
package javax.wireless.messaging;

public interface Message {
}
