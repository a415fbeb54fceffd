/*
 * Holds two blank final int constants, set in the static block to consecutive values.
 */
package app.resources;

public final class FeedbackIds {
  public static final int lp_feedback_array;
  public static final int message_receive_text;
  static {
    lp_feedback_array = 2130903050;
    message_receive_text = 2130903051;
  }
}
