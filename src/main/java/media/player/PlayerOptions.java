package media.player;

/**
 * Options a screen hands to a new PlayerFacade. With debug on, the player logs its state changes
 * under tag.
 */
public class PlayerOptions {

  /**
   * The log tag; an empty one logs under PlayerFacade.TAG.
   */
  public String tag;

  public boolean debug = false;

  public PlayerOptions(String tag) {
    this.tag = tag;
  }

  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public boolean isDebug() {
    return debug;
  }
}
