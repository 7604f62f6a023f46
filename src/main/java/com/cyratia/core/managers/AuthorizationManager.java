/*
 * Turns authentication requests posted on the shared EventBus into calls on the API layer's
 * authorization manager, and reports each outcome back on the same bus. The constructor subscribes
 * the handlers, so they start working once getInstance is first called, and they are not disposed
 * here. Login, autolink login, account creation and password reset each post an AuthResponseEvent.
 * It carries an Authorization with a success flag and a message that is "" on success and never
 * null. Cookie requests post nothing back. Each handler looks up SnAPI from CoreApplication when
 * its event arrives.
 */
package com.cyratia.core.managers;

import com.cyratia.shared.network.factory.BaseUrlFactory;
import com.cyratia.api.Environment;
import com.cyratia.api.SnAPI;
import com.cyratia.api.models.Authorization;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.AccountCreateRequestEvent;
import com.cyratia.core.events.AuthRequestEvent;
import com.cyratia.core.events.AuthResponseEvent;
import com.cyratia.core.events.CookieRequestEvent;
import com.cyratia.core.events.PasswordResetRequestEvent;

import io.reactivex.schedulers.Schedulers;

public class AuthorizationManager {

    /**
     * Lazily created instance; the private constructor leaves getInstance as the only way to build
     * one.
     */
    private static AuthorizationManager sInstance;

    private EventBus mBus;

    private AuthorizationManager() {
        this.mBus = EventBus.getInstance();
        // Subscribing from the constructor means that obtaining the instance is what starts the
        // request handling.
        handleAuth();
    }

    public static AuthorizationManager getInstance() {
        if (sInstance == null)
            sInstance = new AuthorizationManager();
        return sInstance;
    }

    private void handleAuth() {

        // The first four handlers share one reporting rule. A wrapper flagged as an error becomes
        // Authorization(false, its message or ""), and a clean wrapper becomes Authorization(true,
        // ""). A thrown error is printed, logged under DataManager's simple name and posted as
        // Authorization(false, its message or "").
        mBus.filter(AuthRequestEvent.class).subscribe(authRequestEvent -> {

            // Fetched per event, so a change of selected environment takes effect on the next
            // request.
            SnAPI snApi = CoreApplication.Companion.getInstance().snAPI();
            com.cyratia.api.manager.AuthorizationManager manager = snApi.getAuthManager();
            String url;
            // An identity comparison against the Production singleton chooses the live token
            // endpoint, and any other environment uses the test endpoint. Both go through
            // BaseUrlFactory.local with the "auth/" path.
            if (snApi.getSelectedEnvironment() == Environment.Production.INSTANCE) {
                url = BaseUrlFactory.local("https://login.example/oauth/token", "auth/");
            } else {
                url = BaseUrlFactory.local("https://login-test.example/oauth/token", "auth/");
            }

            // Autolink requests exchange a code and redirect URI; all others log in with email and
            // password against the same URL.
            if (authRequestEvent.isAutolink) {
                // The call is subscribed on RxJava 2's io scheduler with no observeOn, so the
                // AuthResponseEvent is posted on whatever thread delivers the result.
                manager.loginViaLink(url, authRequestEvent.code, authRequestEvent.redirectUri).subscribeOn(Schedulers.io()).subscribe(oAuthResponseWrapper -> {
                    if (oAuthResponseWrapper.isError()) {
                        mBus.post(new AuthResponseEvent(new Authorization(false, oAuthResponseWrapper.getErrorMessage() != null ? oAuthResponseWrapper.getErrorMessage() : "")));

                    } else {
                        mBus.post(new AuthResponseEvent(new Authorization(true, "")));
                    }
                }, throwable -> {
                    // A thrown error is logged and also posted as a failed AuthResponseEvent.
                    throwable.printStackTrace();
                    android.util.Log.d(DataManager.class.getSimpleName(), "***=> Handle login via link failed " + throwable.getMessage());
                    mBus.post(new AuthResponseEvent(new Authorization(false, throwable.getMessage() != null ? throwable.getMessage() : "")));
                });
            } else {
                manager.login(url, authRequestEvent.email, authRequestEvent.password).subscribeOn(Schedulers.io()).subscribe(oAuthResponseWrapper -> {
                    if (oAuthResponseWrapper.isError()) {
                        mBus.post(new AuthResponseEvent(new Authorization(false, oAuthResponseWrapper.getErrorMessage() != null ? oAuthResponseWrapper.getErrorMessage() : "")));

                    } else {
                        mBus.post(new AuthResponseEvent(new Authorization(true, "")));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    android.util.Log.d(DataManager.class.getSimpleName(), "***=>  Handle login failed " + throwable.getMessage());
                    mBus.post(new AuthResponseEvent(new Authorization(false, throwable.getMessage() != null ? throwable.getMessage() : "")));

                });
            }

        });

        // Unlike the login path, neither this handler nor the password reset handler applies
        // subscribeOn. These calls are therefore subscribed on the thread that delivers the bus
        // event, unless the API methods schedule themselves. The href comes from the event rather
        // than from the environment check above.
        mBus.filter(AccountCreateRequestEvent.class).subscribe(accountCreateRequestEvent -> {
            SnAPI snApi = CoreApplication.Companion.getInstance().snAPI();
            snApi.getAuthManager().createAccount(accountCreateRequestEvent.getAuthHref(), accountCreateRequestEvent.getUser().getEmail(), accountCreateRequestEvent.getUser().getPassword(), accountCreateRequestEvent.getUser().getFirstName(), accountCreateRequestEvent.getUser().getLastName(), accountCreateRequestEvent.getUser().getReceivesNewsletter(), accountCreateRequestEvent.getUser().getBirthday()).subscribe(oAuthResponseWrapper -> {
                if (oAuthResponseWrapper.isError()) {
                    mBus.post(new AuthResponseEvent(new Authorization(false, oAuthResponseWrapper.getErrorMessage() != null ? oAuthResponseWrapper.getErrorMessage() : "")));

                } else {
                    mBus.post(new AuthResponseEvent(new Authorization(true, "")));
                }
            }, throwable -> {
                throwable.printStackTrace();
                android.util.Log.d(DataManager.class.getSimpleName(), "***=> Handle account create failed " + throwable.getMessage());
                mBus.post(new AuthResponseEvent(new Authorization(false, throwable.getMessage() != null ? throwable.getMessage() : "")));
            });
        });

        mBus.filter(PasswordResetRequestEvent.class).subscribe(passwordResetRequestEvent -> {
            SnAPI snApi = CoreApplication.Companion.getInstance().snAPI();
            snApi.getAuthManager().resetPassword(passwordResetRequestEvent.getAuthHref(), passwordResetRequestEvent.getEmail()).subscribe(oAuthResponseWrapper -> {
                if (oAuthResponseWrapper.isError()) {
                    // A null message is turned into "" first so the comparison below cannot throw.
                    String errorMessage = oAuthResponseWrapper.getErrorMessage() == null ? "" : oAuthResponseWrapper.getErrorMessage();
                    // An error whose message matches this text, ignoring case, is an empty reply
                    // body and is posted as success.
                    if (!errorMessage.equalsIgnoreCase("End of input at line 1 column 1 path $")) {
                        mBus.post(new AuthResponseEvent(new Authorization(false, oAuthResponseWrapper.getErrorMessage() != null ? oAuthResponseWrapper.getErrorMessage() : "")));

                    } else {
                        mBus.post(new AuthResponseEvent(new Authorization(true, "")));
                    }
                } else {
                    mBus.post(new AuthResponseEvent(new Authorization(true, "")));
                }
            }, throwable -> {
                throwable.printStackTrace();
                android.util.Log.d(DataManager.class.getSimpleName(), "***=> Handle password reset failed " + throwable.getMessage());
                mBus.post(new AuthResponseEvent(new Authorization(false, throwable.getMessage() != null ? throwable.getMessage() : "")));

            });
        });

        // Cookie requests are sent only when the API manager's sendcookieRequest allows it. The
        // result is ignored and a failure is only logged, so no AuthResponseEvent follows this
        // request.
        mBus.filter(CookieRequestEvent.class).subscribe(cookieRequestEvent -> {
            com.cyratia.api.manager.AuthorizationManager manager = CoreApplication.Companion.getInstance().snAPI().getAuthManager();
            if(!manager.sendcookieRequest()) return;
            manager.cookieRequest(cookieRequestEvent.getHref()).subscribe(oAuthResponseWrapper -> {

            }, throwable -> {
                android.util.Log.d(DataManager.class.getSimpleName(), "***=> swallow failure of get cookie " + throwable.getMessage());
            });
        });
    }
}
