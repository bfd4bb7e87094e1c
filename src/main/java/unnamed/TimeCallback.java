/*
 * Defines a callback that receives a selected time as a long.
 */
package unnamed;

public interface TimeCallback {

  public void onTimeSelected(long time);
}
