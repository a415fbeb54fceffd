/*
 * Abstract base for car screens. It adds a FenlarioCarsActivityModule built from this activity to
 * the inherited modules, reports itself as a cars activity and rebuilds the options menu. The menu
 * is first hidden entirely, then a fixed set of items is shown again, so any item not named here
 * stays hidden on car screens.
 */
package com.fenlario.cars.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.di.modules.activity.FenlarioCarsActivityModule;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.List;

import javax.inject.Inject;

public abstract class HwCarsFragmentActivity extends HwFragmentActivity
{

  @Inject
  protected MobileCarApiRequestService mobileCarApiRequestService;

  @Override
  protected List<Object> getModules()
  {
    List<Object> modules = super.getModules();
    // The module gets this activity, so each activity builds its own module instance.
    modules.add(new FenlarioCarsActivityModule(this));
    return modules;
  }

  @Override
  protected boolean isCarsActivity()
  {
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    super.onPrepareOptionsMenu(menu);

    // Every item is hidden first; the steps below re-show only the allowed ones.
    for (int i = 0; i < menu.size(); i++)
    {
      final MenuItem menuItem = menu.getItem(i);

      if (menuItem != null)
      {
        menuItem.setVisible(false);

      }
    }

    final MenuItem contactUsMenuItem = menu.findItem(R.id.action_contact_us);
    final MenuItem helpCenterMenuItem = menu.findItem(R.id.action_help_center);
    final MenuItem termsMenuItem = menu.findItem(R.id.action_legal);
    final MenuItem signInItem = menu.findItem(R.id.action_sign_in);
    final MenuItem signOutItem = menu.findItem(R.id.action_sign_out);

    // Sign-in and sign-out are toggled only when both items exist, and exactly one of them ends up
    // visible.
    if (signInItem != null && signOutItem != null)
    {
      if (SessionHelper.isSignedIn(this, customerProfile))
      {
        signInItem.setVisible(false);
        signOutItem.setVisible(true);
      }
      else
      {
        signInItem.setVisible(true);
        signOutItem.setVisible(false);
      }
    }

    // The helper skips items this menu does not contain.
    setMenuItemVisible(contactUsMenuItem, true);
    setMenuItemVisible(helpCenterMenuItem, true);
    setMenuItemVisible(termsMenuItem, true);

    // Outside the production environment, the direct-launch item is shown as well.
    if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION)
    {
      final MenuItem directLaunchMenuItem = menu.findItem(R.id.action_direct_launch);
      directLaunchMenuItem.setVisible(true);
    }
    // Returning true lets the menu be displayed.
    return true;
  }

  private static void setMenuItemVisible(MenuItem menuItem, boolean visible)
  {
    if (menuItem != null)
    {
      menuItem.setVisible(visible);
    }
  }
}
