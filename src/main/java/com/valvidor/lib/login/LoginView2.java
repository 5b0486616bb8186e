/*
 * Runs a login screen that swaps one panel at a time inside a single container: shared account,
 * create account, sign in, reset password and two-factor code. It checks input locally, then sends
 * requests through UserApi with small callback objects, each of which is given this controller.
 * loginType records the current step; it chooses which fields onEditorAction reads and is the step
 * passed to the listener once a sync finishes. expanded and logoHeight tie expandForm and
 * collapseForm together: the logo's height is saved before it is shrunk, then restored from that
 * value. The controller registers on the event bus at the first submit and unregisters when a sync
 * result arrives.
 */
package com.valvidor.lib.login;

import android.accounts.Account;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.ColorRes;
import com.valvidor.lib.DrawableIds;
import com.valvidor.lib.ElapsedTimer;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.RefreshReason;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.api.UserApi;
import com.valvidor.lib.apps.LoginValidator;
import com.valvidor.lib.apps.ValidationCallbacks;
import com.valvidor.lib.apps.ValidationField;
import com.valvidor.lib.apps.ValidationResult;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.database.PersonalRecipeDao;
import com.valvidor.lib.database.TombstoneFilter;
import com.valvidor.lib.login.form.LoginForm;
import com.valvidor.lib.model.BusProvider;
import com.valvidor.lib.model.RecipeHolder;
import com.valvidor.lib.model.SyncBase;
import com.valvidor.lib.object.PersonalRecipe;
import com.valvidor.lib.object.Token;
import com.valvidor.lib.object.UserValidation;
import com.valvidor.lib.sharedlogin.SharedLoginAccounts;
import com.valvidor.lib.views.EaseOutQuintInterpolator;
import com.valvidor.lib.views.IMEDetectRegularEditText;
import com.valvidor.lib.views.listeners.OnBackPressedListener;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import se.emilsjolander.sprinkles.CursorList;

/**
 * Serves as the click, focus, editor-action and back-press listener for every panel it builds, so
 * each callback tells panels apart by view id or by loginType.
 */
public class LoginView2 extends ViewController implements View.OnClickListener,
        View.OnFocusChangeListener, TextView.OnEditorActionListener, OnBackPressedListener {
    /**
     * Logo height captured by expandForm just before the logo is animated to zero; collapseForm
     * animates back up to it. It stays 0 until the first expansion.
     */
    private int logoHeight;
    /**
     * Stored into preferences by persistSharedLoginToken, which decides whether chooseLoginType
     * offers the shared panel next time.
     */
    final boolean allowSharedLogin;
    /**
     * Shown only while the two-factor panel is built; every other builder hides it.
     */
    private View tfaCancel;
    /**
     * Takes focus when the form collapses, pulling focus off the text fields.
     */
    private View focusCatcher;
    /**
     * Attached to the email field of the create-account and sign-in panels after any prefill, so
     * the prefill itself does not trigger it.
     */
    protected final TextWatcher textWatcher = new LoginTextWatcher(this);
    /**
     * While set, onClick ignores every button, so no second request can start.
     */
    protected boolean inProgress;
    /**
     * Tracks bus registration so submitCredentials registers only once; handleSyncComplete clears
     * it again after unregistering.
     */
    private boolean registeredOnBus;
    /**
     * When not null, copied into the email field of each newly built create-account or sign-in
     * panel, with the cursor placed at its end.
     */
    protected String prefillEmail = null;
    LoginView listener;
    /**
     * True while the form is raised for typing; it guards expandForm and collapseForm against
     * running twice, and newly built panels read it to request focus.
     */
    protected boolean expanded;
    protected final Activity activity;
    ImageView logoView;
    FrameLayout container;
    /**
     * Set by each show method before its panel is built, so editor actions and later callbacks see
     * the new step.
     */
    protected LoginStep loginType;
    /**
     * The first shared account, chosen in buildSharedLoginView; its auth token is read when the
     * shared panel's continue button is used.
     */
    protected Account account;

    /**
     * Passed to LoginValidator so field-level validation messages come back to this controller.
     */
    ValidationCallbacks dataListener = new MessageListener(this);
    /**
     * Reset-password title, visible only if the form was already expanded when that panel was
     * built.
     */
    TextView resetTitle;

    /**
     * Inflates the shell layout, finds the logo, focus catcher and two-factor cancel views, and
     * then picks the first panel.
     */
    public LoginView2(Activity activity, boolean allowSharedLogin, LoginView listener) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(LayoutIds.controller_login, null);
        setContentView(view);

        logoView = (ImageView) view.findViewById(IdResources.login_app_logo);
        logoView.setImageDrawable(getAppLogo(activity));

        focusCatcher = view.findViewById(IdResources.focus_catcher);
        tfaCancel = view.findViewById(IdResources.tfa_cancel);
        this.activity = activity;
        this.listener = listener;
        this.allowSharedLogin = allowSharedLogin;

        container = (FrameLayout) findView(IdResources.login_interaction_container);
        // Runs last because the first panel reads activity, listener and container, which must
        // already be set.
        chooseLoginType();
    }

    /**
     * When AppUtils.isDoApp reports true, the logo is looked up by resource name at runtime;
     * otherwise the fixed large-text logo resource is used.
     */
    private static Drawable getAppLogo(Context context) {
        if (AppUtils.isDoApp(context)) {
            int resId = context.getResources().getIdentifier("ic_intro_do_app_logo", "drawable", context.getPackageName());
            return ContextCompat.getDrawable(context, resId);
        } else {
            return ContextCompat.getDrawable(context, DrawableIds.ic_if_large_text_logo);
        }
    }

    //=========================================================================================
    // Login Actions
    //=========================================================================================

    private void chooseLoginType() {
        // The shared panel is offered only when the flag is set and exactly one shared account
        // exists; with zero or several accounts, create-account is shown.
        if (AppPreferences.hasShownSharedLogin(activity) && SharedLoginAccounts.getAccounts(activity).length == 1) {
            showSharedLogin();
        } else {
            showCreateAccount();
        }
    }

    /**
     * Submit buttons build a LoginForm from the current panel's fields; navigation links switch
     * panels without any request.
     */
    @Override
    public void onClick(View view) {
        if (inProgress) return;

        int id = view.getId();
        if (id == IdResources.login_shared_continue) {
            submitCredentials(LoginForm.forSharedLogin());
        } else if (id == IdResources.login_create_user_create_button) {
            submitCredentials(getCreateAccountCredentials());
        } else if (id == IdResources.login_ifttt_sign_in_button_action) {
            submitCredentials(getSignInCredentials());
        } else if (id == IdResources.login_reset_password_action) {
            submitCredentials(getResetPasswordCredentials());
        } else if (id == IdResources.login_shared_cancel ||
                id == IdResources.login_sign_in_sign_up_description) {
            showCreateAccount();
        } else if (id == IdResources.login_create_user_sign_in ||
                id == IdResources.login_reset_password_cancel) {
            showSignIn();
        } else if (id == IdResources.login_sign_in_reset_password) {
            showResetPassword();
        }
    }

    /**
     * Any IME action other than DONE is ignored. The method returns false even after submitting,
     * so the action is not reported as consumed. A step with no matching case, such as
     * SHARED_LOGIN, throws instead of submitting.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            LoginForm credentials;
            switch (loginType) {
                case CREATE_ACCOUNT:
                    credentials = getCreateAccountCredentials();
                    break;
                case SIGN_IN:
                    credentials = getSignInCredentials();
                    break;
                case RESET_PASSWORD:
                    credentials = getResetPasswordCredentials();
                    break;
                default:
                    throw new IllegalStateException("Login type " + loginType.name() + " is not currently supported.");
            }
            submitCredentials(credentials);
        }
        return false;
    }

    /**
     * Gaining focus always expands the form. Only the create-account password swaps its hint
     * between the focused and unfocused texts. When the create-account email loses focus, it is
     * checked remotely for the EMAIL field without submitting.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            expandForm();
            if (view.getId() == IdResources.login_create_user_password) {
                EditText passwordField = (EditText) findView(IdResources.login_create_user_password);
                passwordField.setHint(activity.getString(StringIds2.login_password_hint_focus));
            }
        } else {
            if (view.getId() == IdResources.login_create_user_email) {
                validateAndSubmit(getCreateAccountCredentials(), ValidationField.EMAIL, false);
            } else if (view.getId() == IdResources.login_create_user_password) {
                EditText passwordField = (EditText) findView(IdResources.login_create_user_password);
                passwordField.setHint(activity.getString(StringIds2.login_password_hint));
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Collapse the form on back press.
        collapseForm();
        return false;
    }

    @Subscribe
    public void onSyncError(SyncBase syncError) {
        showConnectionError();
    }

    @Subscribe
    public void onSyncFinish(RecipeHolder holder) {
        handleSyncComplete(holder);
    }

    /**
     * Unregisters before anything else, so later bus events no longer reach this controller. All
     * other holders end here without notifying the listener.
     */
    protected void handleSyncComplete(RecipeHolder holder) {
        BusProvider.getBus().unregister(this);
        registeredOnBus = false;
        if (RefreshReason.CHANNEL_ICON_CACHE_CURRENT.equals(holder.getRecipe())) {
            // Applets in either tombstone state are counted. For example, one applet with
            // triggeredCount 0 gives size 1 and total 0, so the flag is set; one applet with 3
            // runs, or two applets, clears it.
            CursorList<PersonalRecipe> queueList = PersonalRecipeDao.getRecipesByTombstone(TombstoneFilter.BOTH);
            int totalRuns = 0;
            for (PersonalRecipe queueItem:queueList) {
                totalRuns += queueItem.triggeredCount;
            }

            // True only for a single applet that has never been triggered.
            AppPreferences.setShowPostLoginNux(activity, queueList.size() == 1 && totalRuns == 0);
            notifyLoginTypeChanged();
        }
    }

    /**
     * Hands the current step to the hosting LoginView.
     */
    private void notifyLoginTypeChanged() {
        listener.showStep(loginType);
    }

    /**
     * Only direct children are checked, so an EditText nested in a deeper group keeps its
     * listener. This stops the outgoing panel's fields from expanding or validating while they
     * fade out.
     */
    private void clearFocusListeners(ViewGroup container) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = container.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setOnFocusChangeListener(null);
            }
        }
    }

    /**
     * With a panel already present, the new one is added on top, invisible, and the two are
     * cross-faded. RemoveViewAnimatorListener is given the old view for when the fade ends.
     */
    private void showPanel(View newView) {
        if (container.getChildCount() > 0) {
            final View currentView = container.getChildAt(0);
            clearFocusListeners((ViewGroup) currentView);
            // Alpha is zeroed before adding so the new panel does not flash fully opaque before
            // its fade-in starts.
            newView.setAlpha(0f);
            container.addView(newView);
            RemoveViewAnimatorListener listener = new RemoveViewAnimatorListener(this, currentView);
            crossFadeViews(currentView, newView, listener);
        } else {
            // The first-ever panel is always preceded by a freshly built sign-in view.
            // AttachViewOnPreDraw receives both that view and the requested one.
            hideError();
            View defaultView = buildSignInView();
            container.addView(defaultView);
            // Continue with the requested view once the sign-in view is about to be drawn.
            ViewTreeObserver vto = defaultView.getViewTreeObserver();
            vto.addOnPreDrawListener(new AttachViewOnPreDraw(this, defaultView, newView));
        }
    }

    /**
     * The step is set before building, and analytics is recorded after the panel is shown.
     */
    private void showSharedLogin() {
        loginType = LoginStep.SHARED_LOGIN;
        View view = buildSharedLoginView();
        showPanel(view);
        AnalyticsTracker.getInstance(activity).track("shared_login");
    }

    private void showCreateAccount() {
        loginType = LoginStep.CREATE_ACCOUNT;
        AnalyticsTracker.getInstance(activity).track("register");
        View view = buildCreateAccountView();
        showPanel(view);
    }

    /**
     * Package-visible so helper callbacks can return the user to sign-in.
     */
    final void showSignIn() {
        loginType = LoginStep.SIGN_IN;
        AnalyticsTracker.getInstance(activity).track("login");
        View view = buildSignInView();
        showPanel(view);
    }

    private void showResetPassword() {
        loginType = LoginStep.RESET_PASSWORD;
        View view = buildResetPasswordView();
        showPanel(view);
        AnalyticsTracker.getInstance(activity).track("reset_password");
    }

    /**
     * sms controls whether the resend option and the SMS title are used. email and password are
     * kept in the two-factor listeners so the code can be sent with them.
     */
    void showTfa(String email, String password, boolean sms) {
        loginType = LoginStep.TFA_CODE;
        View view = buildTfaView(email, password, sms);
        showPanel(view);
    }

    /**
     * Requires at least one shared account, because accounts[0] is read. This holds when reached
     * from chooseLoginType, which checks for exactly one.
     */
    private View buildSharedLoginView() {
        logoView.setVisibility(View.VISIBLE);
        tfaCancel.setVisibility(View.GONE);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(LayoutIds.layout_login_shared, null);

        Button continueButton = (Button) view.findViewById(IdResources.login_shared_continue);
        continueButton.setOnClickListener(this);

        TextView cancelButton = (TextView) view.findViewById(IdResources.login_shared_cancel);
        cancelButton.setOnClickListener(this);

        Account[] accounts = SharedLoginAccounts.getAccounts(activity);
        TextView signedInView = (TextView) view.findViewById(IdResources.login_shared_signed_in_user);
        String signedIn = activity.getString(StringIds2.login_shared_youre_signed_in, accounts[0].name);
        SpannableStringBuilder styledText = new SpannableStringBuilder(signedIn);
        int length = signedIn.length();
        // Bolds from character offset 20 to the end of the formatted text. setSpan throws
        // IndexOutOfBoundsException if the localized string is shorter than 20 characters.
        styledText.setSpan(new StyleSpan(Typeface.BOLD), 20, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        signedInView.setText(styledText);

        account = accounts[0];
        return view;
    }

    /**
     * Wires the create-account panel to this controller. The casts to IMEDetectRegularEditText
     * require the layout to use that class for the email and password fields, or a
     * ClassCastException follows.
     */
    private View buildCreateAccountView() {
        logoView.setVisibility(View.VISIBLE);
        tfaCancel.setVisibility(View.GONE);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(LayoutIds.layout_login_create_user, null);

        TextView signInDescription = (TextView) view.findViewById(IdResources.login_create_user_sign_in_description);
        setSignUpDescription(signInDescription);

        TextView alreadyMember = (TextView) view.findViewById(IdResources.login_create_user_sign_in);
        alreadyMember.setOnClickListener(this);

        EditText passwordField = (EditText) view.findViewById(IdResources.login_create_user_password);
        passwordField.setOnEditorActionListener(this);

        Button createButton = (Button) view.findViewById(IdResources.login_create_user_create_button);
        createButton.setOnClickListener(this);

        EditText emailField = (EditText) view.findViewById(IdResources.login_create_user_email);
        emailField.setOnFocusChangeListener(this);

        EditText email = (EditText) view.findViewById(IdResources.login_create_user_email);
        email.setOnFocusChangeListener(this);
        EditText password = (EditText) view.findViewById(IdResources.login_create_user_password);
        password.setOnFocusChangeListener(this);

        IMEDetectRegularEditText email2 = (IMEDetectRegularEditText) view.findViewById(IdResources.login_create_user_email);
        email2.setOnbackPressedListener(this);
        IMEDetectRegularEditText password2 = (IMEDetectRegularEditText) view.findViewById(IdResources.login_create_user_password);
        password2.setOnbackPressedListener(this);

        // Keeps the keyboard target when switching panels while expanded.
        if (expanded) {
            emailField.requestFocus();
        }
        if (prefillEmail != null) {
            emailField.setText(prefillEmail);
            // Places the cursor after the prefilled address.
            emailField.setSelection(prefillEmail.length());
        }
        emailField.addTextChangedListener(textWatcher);
        return view;
    }

    /**
     * Same wiring as the create-account panel, for the sign-in fields. Its link to the sign-up
     * panel and its reset-password link are both routed through onClick.
     */
    private View buildSignInView() {
        logoView.setVisibility(View.VISIBLE);
        tfaCancel.setVisibility(View.GONE);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(LayoutIds.layout_login_sign_in, null);

        TextView signInDescription = (TextView) view.findViewById(IdResources.login_sign_in_description);
        setSignInDescription(signInDescription);

        TextView joinIfttt = (TextView) view.findViewById(IdResources.login_sign_in_sign_up_description);
        joinIfttt.setOnClickListener(this);

        TextView resetPassword = (TextView) view.findViewById(IdResources.login_sign_in_reset_password);
        resetPassword.setOnClickListener(this);

        EditText passwordField = (EditText) view.findViewById(IdResources.login_sign_in_password);
        passwordField.setOnEditorActionListener(this);

        Button loginButton = (Button) view.findViewById(IdResources.login_ifttt_sign_in_button_action);
        loginButton.setOnClickListener(this);

        EditText emailField = (EditText) view.findViewById(IdResources.login_sign_in_email);
        emailField.setOnFocusChangeListener(this);

        EditText password = (EditText) view.findViewById(IdResources.login_sign_in_password);
        password.setOnFocusChangeListener(this);

        IMEDetectRegularEditText email2 = (IMEDetectRegularEditText) view.findViewById(IdResources.login_sign_in_email);
        email2.setOnbackPressedListener(this);
        IMEDetectRegularEditText password2 = (IMEDetectRegularEditText) view.findViewById(IdResources.login_sign_in_password);
        password2.setOnbackPressedListener(this);

        // Restores focus to the email field if the form was open when the panel was swapped.
        if (expanded)
            emailField.requestFocus();
        if (prefillEmail != null) {
            emailField.setText(prefillEmail);
            emailField.setSelection(prefillEmail.length());
        }
        emailField.addTextChangedListener(textWatcher);

        return view;
    }

    /**
     * The reset panel has only an email field, so the back-press hook and focus listener are
     * attached to that single field.
     */
    private View buildResetPasswordView() {
        logoView.setVisibility(View.VISIBLE);
        tfaCancel.setVisibility(View.GONE);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(LayoutIds.layout_login_reset_password, null);

        resetTitle = (TextView) view.findViewById(IdResources.login_reset_password_title);
        resetTitle.setVisibility(expanded ? View.VISIBLE : View.GONE);

        EditText emailField = (EditText) view.findViewById(IdResources.login_reset_password_email);
        emailField.setOnEditorActionListener(this);

        TextView cancelButton = (TextView) view.findViewById(IdResources.login_reset_password_cancel);
        cancelButton.setOnClickListener(this);

        Button resetButton = (Button) view.findViewById(IdResources.login_reset_password_action);
        resetButton.setOnClickListener(this);

        EditText email = (EditText) view.findViewById(IdResources.login_reset_password_email);
        email.setOnFocusChangeListener(this);

        IMEDetectRegularEditText email2 = (IMEDetectRegularEditText) view.findViewById(IdResources.login_reset_password_email);
        email2.setOnbackPressedListener(this);

        if (expanded) {
            emailField.requestFocus();
        }
        return view;
    }

    /**
     * Accepts exactly 6 or 16 characters: "123456" passes, while 5, 7 or 15 characters fail.
     */
    static boolean isValidTfaCode(CharSequence code) {
        return code.length() == 6 || code.length() == 16;
    }

    /**
     * Inflated with container as parent but not attached, so the container's layout parameters
     * apply and showPanel does the adding. The submit button, editor action and SMS resend each
     * carry the email and password for the follow-up request.
     */
    private View buildTfaView(String email, String password, boolean enableSmsOption) {
        logoView.setVisibility(View.GONE);
        tfaCancel.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Unlike the other builders, this one passes the container so the panel's root layout
        // parameters are resolved against it.
        View view = inflater.inflate(LayoutIds.layout_login_tfa, container, false);

        TextView titleTextView = (TextView) view.findViewById(IdResources.login_title_text_tfa);
        TextView tfaResendSms = (TextView) view.findViewById(IdResources.tfa_resend_sms);
        final IMEDetectRegularEditText tfaEditText = (IMEDetectRegularEditText) view.findViewById(IdResources.tfa_et);
        final View tfaButton = view.findViewById(IdResources.tfa_btn);

        tfaEditText.setOnEditorActionListener(new SubmitOnEditorActionListener(this, tfaEditText, email, password));
        tfaEditText.setOnFocusChangeListener(this);
        tfaEditText.setOnbackPressedListener(this);
        tfaEditText.addTextChangedListener(new TfaTextWatcher(this, tfaButton));

        if (enableSmsOption) {
            tfaResendSms.setVisibility(View.VISIBLE);
            tfaResendSms.setOnClickListener(new SubmitOnClickListener(this, email, password));
        } else { 
            tfaResendSms.setVisibility(View.GONE);
        }
        // The title tells the user where the code comes from, SMS or an authenticator app, based
        // on the same flag that shows the resend link.
        titleTextView.setText(enableSmsOption ? StringIds2.login_title_tfa_sms : StringIds2.login_title_tfa_app);
        tfaButton.setOnClickListener(new SubmitWithTextOnClickListener(this, email, password, tfaEditText));
        tfaCancel.setOnClickListener(new ActionClickListener(this));
        return view;
    }

    //=========================================================================================
    // User Actions
    //=========================================================================================

    private LoginForm getCreateAccountCredentials() {
        // findView searches the whole content view, so this reads whichever create-account fields
        // are currently attached.
        return LoginForm.forCreateAccount((EditText) findView(IdResources.login_create_user_email),
                (EditText) findView(IdResources.login_create_user_password));
    }

    /**
     * Package-visible so the two-factor listeners can re-read the sign-in fields.
     */
    final LoginForm getSignInCredentials() {
        return LoginForm.forSignIn((EditText) findView(IdResources.login_sign_in_email),
                (EditText) findView(IdResources.login_sign_in_password));
    }

    /**
     * The reset form has no password field.
     */
    private LoginForm getResetPasswordCredentials() {
        return LoginForm.forResetPassword((EditText) findView(IdResources.login_reset_password_email));
    }

    /**
     * With both fields empty, errors and icons are cleared and no request is sent. Otherwise the
     * server checks the pair, and ValidateCallback receives field and shouldSubmit to decide what
     * to report.
     */
    private void validateAndSubmit(LoginForm credentials, ValidationField field, boolean shouldSubmit) {
        AnalyticsTracker.getInstance(activity).track("validate_submit");
        String email = credentials.emailField.getText().toString();
        String password = credentials.passwordField.getText().toString();
        if (TextUtils.isEmpty(email) && TextUtils.isEmpty(password)) {
            hideError();
            LoginValidator.clearErrorIcons(new EditText[]{credentials.emailField, credentials.passwordField});
        } else {
            UserApi userApi = new UserApi(activity);
            userApi.validate(email, password, new ValidateCallback(this, credentials, field, shouldSubmit));
        }
    }

    /**
     * Local checks stop at the first failure, in the order email present, email format, then
     * password present. Each failure shows a message, marks the field, focuses it and raises the
     * keyboard. Only input that passes collapses the form and sends a request. The create-account
     * branch is chosen by loginType; the others are chosen by the form's mode.
     */
    private void submitCredentials(LoginForm credentials) {
        // Registered once until the sync result arrives: a submit after a failed one must not
        // register again, which the bus refuses.
        if (!registeredOnBus) {
            BusProvider.getBus().register(this);
            registeredOnBus = true;
        }
        hideError();
        // Clears icons left by an earlier attempt before new checks may set them again.
        LoginValidator.clearErrorIcons(new EditText[]{credentials.emailField, credentials.passwordField});

        if (LoginStep.CREATE_ACCOUNT.equals(loginType)) {
            if (credentials.emailField == null || credentials.passwordField == null) {
                throw new IllegalStateException("Need to provide username/email and password.");
            }

            String email = credentials.emailField.getText().toString();
            String password = credentials.passwordField.getText().toString();
            if (email == null || email.length() == 0) {
                showError(activity.getString(StringIds2.login_msg_error_email_required));
                LoginValidator.setErrorIcon(credentials.emailField);
                credentials.emailField.requestFocus();
                showKeyboard(credentials.emailField);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showError(activity.getString(StringIds2.login_msg_error_email_invalid));
                LoginValidator.setErrorIcon(credentials.emailField);
                credentials.emailField.requestFocus();
                showKeyboard(credentials.emailField);
            } else if (password == null || password.length() == 0) {
                showError(activity.getString(StringIds2.login_msg_error_password_required));
                LoginValidator.setErrorIcon(credentials.passwordField);
                credentials.passwordField.requestFocus();
                showKeyboard(credentials.passwordField);
            } else {
                // Sign up the user.
                collapseForm();
                hideKeyboard();
                registerUser(email, password);
            }
        } else if (LoginStep.SIGN_IN.equals(credentials.mode)) {
            if (credentials.emailField == null || credentials.passwordField == null) {
                throw new IllegalStateException("Need to provide username and password.");
            }

            String email = credentials.emailField.getText().toString();
            String password = credentials.passwordField.getText().toString();
            // Sign-in needs only a non-empty identifier and password; the identifier's format is
            // not checked.
            if (email == null || email.length() == 0) {
                showError(activity.getString(StringIds2.login_msg_error_username_required));
                LoginValidator.setErrorIcon(credentials.emailField);
                credentials.emailField.requestFocus();
                showKeyboard(credentials.emailField);
            } else if (password == null || password.length() == 0) {
                showError(activity.getString(StringIds2.login_msg_error_password_required));
                LoginValidator.setErrorIcon(credentials.passwordField);
                credentials.passwordField.requestFocus();
                showKeyboard(credentials.passwordField);
            } else {
                collapseForm();
                hideKeyboard();
                // A null two-step code means the first attempt, before any two-factor prompt.
                signIn(email, password, null);
            }

        } else if (LoginStep.RESET_PASSWORD.equals(credentials.mode)) {
            if (credentials.emailField == null) {
                throw new IllegalStateException("Need to provide email.");
            }

            // Reset needs only a well-formed email; failures are reported like the create-account
            // checks.
            String email = credentials.emailField.getText().toString();
            if (email == null || email.length() == 0) {
                showError(activity.getString(StringIds2.login_msg_error_email_required));
                LoginValidator.setErrorIcon(credentials.emailField);
                credentials.emailField.requestFocus();
                showKeyboard(credentials.emailField);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showError(activity.getString(StringIds2.login_msg_error_email_invalid));
                LoginValidator.setErrorIcon(credentials.emailField);
                credentials.emailField.requestFocus();
            } else {
                collapseForm();
                hideKeyboard();
                resetPassword(email);
            }

        } else if (LoginStep.SHARED_LOGIN.equals(credentials.mode)){
            listener.showProgress();
            UserApi userApi = new UserApi(activity);
            Token token = new Token();
            token.access_token = SharedLoginAccounts.getAuthToken(activity, account);
            // Login starts only when the account manager returns a token. With no token, the
            // progress indicator is hidden, an error is shown and no request is sent.
            if (token.access_token != null) {
                persistSharedLoginToken(activity, userApi, token);
                userApi.loginWithToken(token.access_token, new RegisterCallback2(this, userApi));
            } else {
                showError(activity.getString(StringIds2.login_msg_error_problem));
            }
        } else {
            throw new IllegalStateException("This type of user inaction is not supported.");
        }
    }

    /**
     * The post-login flag is set to true before the request, and handleSyncComplete may later
     * narrow it. The timer starts just before the network call.
     */
    private void registerUser(String email, String password) {
        AppPreferences.setShowPostLoginNux(activity, true);
        listener.showProgress();
        UserApi userApi = new UserApi(activity);
        AnalyticsTracker.getInstance(activity).track("register_submit");
        ElapsedTimer.start();
        userApi.signUp(email, password, new RegisterCallback(this, userApi));
    }

    /**
     * Package-visible so the two-factor panel can resend with a code. A non-null code hides the
     * wrong-code notice from an earlier attempt. This lookup expects the two-factor panel to be
     * attached.
     */
    void signIn(String email, String password, String twoStepCode) {
        listener.showProgress();
        UserApi userApi = new UserApi(activity);
        AnalyticsTracker.getInstance(activity).track("login_submit");
        ElapsedTimer.start();
        if (twoStepCode != null) {
            findView(IdResources.tfa_wrong_code).setVisibility(View.GONE);
        }
        userApi.login(email, password, twoStepCode, new LoginCallback(this, userApi, twoStepCode, email, password));
    }

    /**
     * Shows progress and sends the reset email; ResetPasswordCallback receives the result.
     */
    private void resetPassword(String email) {
        listener.showProgress();
        AnalyticsTracker.getInstance(activity).track("reset_password_submit");
        UserApi userApi = new UserApi(activity);
        userApi.sendResetPasswordEmail(email, new ResetPasswordCallback(this));
    }

    /**
     * Prefers access_token and falls back to token when access_token is null. The chosen value is
     * stored as the temporary token and is passed to the user fetch.
     */
    void persistSharedLoginToken(Context context, UserApi userApi, Token token) {
        String accessToken = token.access_token != null ? token.access_token : token.token;
        AppPreferences.setTempAccessToken(context, accessToken);
        // Signed in to this app, the shared-login flag is cleared, so chooseLoginType offers
        // create-account the next time; signed in for the shared account only, the app offers it.
        AppPreferences.setShownSharedLogin(context, allowSharedLogin);
        userApi.fetchUser(new SharedLoginCallback(this, context, accessToken));
    }

    /**
     * With no form given, errors take the message-splitting branch below.
     */
    void handleApiError(ApiException error) {
        handleApiErrorWithValidation(error, null, null, false);
    }

    /**
     * Three cases. An empty body or a status of 500, 502 or 503 shows the generic problem text.
     * With no form, part of the body is shown directly. Otherwise the body is parsed for
     * field-level validation.
     */
    final void handleApiErrorWithValidation(ApiException apiError, LoginForm credentials, ValidationField field, boolean shouldSubmit) {
        if (apiError.getBody() == null || apiError.getBody().toString().length() == 0 ||
                apiError.getStatusCode() == 500 || apiError.getStatusCode() == 502 || apiError.getStatusCode() == 503) {
            String message = activity.getString(StringIds2.login_msg_error_problem);
            showError(message);
        } else if (credentials == null) {
            // For a body reading A","B, the text before the first quote-comma-quote, A, is shown;
            // a body without that separator is shown whole.
            String[] splitMessages = apiError.getBody().toString().split("\",\"");
            String message = splitMessages[0];
            showError(message);
        } else {
            StringBuffer buffer = apiError.readBody();
            // A missing or non-object body leaves the error line as it is.
            if (buffer != null && isJsonObject(buffer.toString())) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                UserValidation validation = gson.fromJson(buffer.toString(), UserValidation.class);
                if (validation == null) {
                    showConnectionError();
                } else {
                    // A complete result is logged with its field and message; an incomplete one
                    // clears the error line. A null result changes nothing.
                    ValidationResult result = LoginValidator.validate(credentials, validation, field, shouldSubmit, dataListener);
                    if (result != null) {
                        if (result.isComplete()) {
                            Map<String, String> info = new HashMap<>();
                            info.put("field", result.getField());
                            info.put("error", result.getMessage());
                            AnalyticsTracker.getInstance(activity).track("validate_failed", info);
                        } else {
                            hideError();
                        }
                    }
                }
            }
        }
    }

    /**
     * True only for a JSON object; arrays and primitives parse but give false, and malformed text
     * is caught and gives false.
     */
    private boolean isJsonObject(String json) {
        boolean result;
        try {
            com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
            com.google.gson.JsonElement object = parser.parse(json);
            result = object.isJsonObject();
        } catch (com.google.gson.JsonSyntaxException ex) {
            result = false;
        }
        return result;
    }

    /**
     * Also clears the selected account before reporting the failure.
     */
    protected void showConnectionError() {
        AppPreferences.setSelectedAccount(activity, null);
        listener.hideProgress();
        String message = activity.getString(StringIds2.login_msg_error_problem_connecting);
        showError(message);
    }

    /**
     * Always hides progress, even if the message view is absent. A message beginning with '<', as
     * markup does, is replaced by the generic problem text.
     */
    void showError(String msg) {
        listener.hideProgress();
        int color = activity.getResources().getColor(ColorRes.ifttt_yellow);
        TextView errorText = (TextView) findView(IdResources.login_dialog_msg);
        if (errorText != null) {
            errorText.setTextColor(color);
            if (msg.startsWith("<")) {
                msg = activity.getString(StringIds2.login_msg_error_problem);
            }
            errorText.setText(msg);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expects the message view to be present in the content view.
     */
    final void hideError() {
        TextView errorText = (TextView) findView(IdResources.login_dialog_msg);
        errorText.setVisibility(View.GONE);
    }

    /**
     * SHOW_IMPLICIT asks the input method to show itself as if the user had not requested it
     * explicitly.
     */
    private void showKeyboard(View viewToFocus) {
        InputMethodManager keyboard = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
        keyboard.showSoftInput(viewToFocus, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * With nothing focused there is no window token, so the keyboard is left alone.
     */
    final void hideKeyboard() {
        InputMethodManager keyboard = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            keyboard.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Under FLAG_FULLSCREEN the bottom margin set by expandForm is reset to 0. The animator runs
     * from 0 back to the height saved at expansion. Focus then moves to the catcher so no field
     * keeps the keyboard.
     */
    public void collapseForm() {
        if (!expanded) return;

        expanded = false;

        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.bottomMargin = 0;
        }

        // If the logo was not laid out at expansion time, logoHeight is 0 and the logo stays
        // collapsed.
        ValueAnimator animator = ValueAnimator.ofInt(0, logoHeight);
        animator.addUpdateListener(new CollapseAnimationUpdater(this));
        animator.addListener(new HideOnAnimationEndListener(this));
        animator.start();

        requestCatcherFocus();
    }

    /**
     * Saves the logo height before the animation shrinks it to 0, because collapseForm grows it
     * back to that value.
     */
    public void expandForm() {
        if (expanded) return;

        expanded = true;
        logoHeight = logoView.getHeight();

        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            int containerSpace = getContentView().getHeight();
            // Bottom margin of two fifths of the content height.
            int containerHeight = (int) (containerSpace * 2.0f / 5.0f);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.bottomMargin = containerHeight;
        }

        ValueAnimator animator = ValueAnimator.ofInt(logoView.getHeight(), 0);
        animator.addUpdateListener(new ExpandAnimationUpdater(this));
        animator.addListener(new ShowOnAnimationStartListener(this));
        animator.start();
    }

    //=========================================================================================
    // Animation Utils
    //=========================================================================================

    private void requestCatcherFocus() {
        focusCatcher.requestFocus();
    }

    /**
     * The fade-out and the fade-in run one after the other, 400 ms each, so a swap takes 800 ms.
     * The listener is attached to the set, not to either fade.
     */
    private void crossFadeViews(View currentView, View newView, Animator.AnimatorListener listener) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(currentView, "alpha", 1, 0);
        fadeOut.setInterpolator(new EaseOutQuintInterpolator());
        fadeOut.setDuration(400);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(newView, "alpha", 0, 1);
        fadeIn.setInterpolator(new EaseOutQuintInterpolator());
        fadeIn.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeOut).before(fadeIn);
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    //=========================================================================================
    // View Utils
    //=========================================================================================

    private void setSignUpDescription(TextView description) {
        int textSize = (int) description.getTextSize();
        SpannableString styledDescription = buildHighlightedText(textSize, StringIds2.login_sign_up_description);
        description.setText(styledDescription);
    }

    private void setSignInDescription(TextView description) {
        int textSize = (int) description.getTextSize();
        SpannableString styledDescription = buildHighlightedText(textSize, StringIds2.login_sign_in_description);
        description.setText(styledDescription);
    }

    /**
     * The fixed marker word in the string is covered by an icon scaled to the text size. The
     * string must contain that word: a missing marker gives a start of -1, and setSpan throws.
     */
    private SpannableString buildHighlightedText(int textSize, int descriptionResId) {
        String description = activity.getString(descriptionResId);
        int spanStart = description.indexOf("IFTTT");
        int spanEnd = spanStart + "IFTTT".length();

        SpannableString styledDescription = new SpannableString(description);
        Drawable gearIcon = ContextCompat.getDrawable(activity, DrawableIds.ic_intro_white_ifttt);
        scaleDrawable(gearIcon, textSize);

        styledDescription.setSpan(new ImageSpan(gearIcon, ImageSpan.ALIGN_BASELINE),
                spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledDescription;
    }

    /**
     * Height becomes textSize, and width keeps the aspect ratio using integer division. For a
     * 48×24 icon at textSize 36, the width is 36·48/24 = 72. An intrinsic height of 0 would divide
     * by zero.
     */
    private void scaleDrawable(Drawable drawable, int textSize) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int scaledWidth = textSize * intrinsicWidth / intrinsicHeight;
        drawable.setBounds(0, 0, scaledWidth, textSize);
    }
}
