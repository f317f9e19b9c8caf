package com.fenraria.huho.presentation.view.fragment.auth;

/**
 * The host activity implements this to receive the fragment's two navigation events.
 */
public abstract interface SignupFragment$SignupListener
{
  public abstract void onLoginRequested();
  
  public abstract void onSignedUp();
}
