/*
 * Mutable boolean flag, false by default, shared between owners by reference.
 */
package media.player.state;

public class ToggleState {

  public boolean value = false;

  public boolean getValue() {
    return this.value;
  }

  public void setValue(boolean value) {
    this.value = value;
  }
}
