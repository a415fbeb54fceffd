/*
 * Holds int constants for animator resources. One is set in its declaration and six are blank
 * finals set in the static block, which gives them the consecutive values 2130837514 through
 * 2130837519 in declaration order.
 */
package app.resources;

public final class AnimatorIds {
  public static final int design_appbar_state_list_animator = 2130837505;
  /**
   * This is a blank final, so it is not a compile-time constant and its value is read when the
   * class initializes.
   */
  public static final int lpmessaging_ui_hide_attachment_menu;
  public static final int lpmessaging_ui_hide_item_menu_item;
  public static final int lpmessaging_ui_hide_item_menu_text;
  public static final int lpmessaging_ui_reveal_attachment_menu;
  public static final int lpmessaging_ui_reveal_item_menu_item;
  public static final int lpmessaging_ui_reveal_item_menu_text;
  static {
    lpmessaging_ui_hide_attachment_menu = 2130837514;
    lpmessaging_ui_hide_item_menu_item = 2130837515;
    lpmessaging_ui_hide_item_menu_text = 2130837516;
    lpmessaging_ui_reveal_attachment_menu = 2130837517;
    lpmessaging_ui_reveal_item_menu_item = 2130837518;
    lpmessaging_ui_reveal_item_menu_text = 2130837519;
  }
}
