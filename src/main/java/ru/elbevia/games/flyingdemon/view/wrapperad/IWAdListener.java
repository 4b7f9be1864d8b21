/*
 * Reports whether an ad wrapper's load succeeded, passing the wrapper itself.
 */
package ru.elbevia.games.flyingdemon.view.wrapperad;

public interface IWAdListener
{
	public void onLoaded(boolean pSucceed, BaseWAdView pWAdView);
}
