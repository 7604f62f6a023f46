/*
 * Fills the injectable fields of an OnboardingActivity for Dagger. Twenty providers are handed in
 * once through create. Each injectMembers call pulls one value from every provider and writes it
 * into the matching activity field through a per-field static setter. The providers supply
 * eighteen onboarding, login and team wizard fragments, plus an AppSession and an
 * AdContextProvider. The fields are written directly, so the activity's targets must be
 * non-private and non-final. The injector keeps only the providers and holds no reference to any
 * activity it has filled.
 */
package com.cyratia.cyratia.features.onboarding.activities;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.login.LoginFragment;
import com.cyratia.cyratia.features.login.ProcessMagicLinkFragment;
import com.cyratia.cyratia.features.onboarding.fragments.redirect.TSOneRedirectFragment;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCheckEmailFragment;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCreateAccountFragment;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCreatePasswordFragment;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFinderFragment;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFragment;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpNonCoachFragment;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpPasswordFragment;
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpSelectRoleFragment;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardAddRosterFragment;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateEventFragment;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateTeamFragment;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardInviteCoachFragment;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPartnershipOffersFragment;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPlanSelectionFragment;
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardScheduleFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * The instance method is what Dagger calls through the MembersInjector interface. The public
 * static inject methods below let each single-field assignment run without an injector instance.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * Each field is final and set once in the constructor, so an injector stays bound to one set of
   * providers for its lifetime. To inject from different sources, make a new injector through
   * create.
   */
  private final Provider<ProcessMagicLinkFragment> processMagicLinkFragmentProvider;

  private final Provider<LoginFragment> loginFragmentProvider;

  private final Provider<SignUpInvitationFinderFragment> invitationFinderFragmentProvider;

  private final Provider<SignUpInvitationFragment> invitationFragmentProvider;

  private final Provider<SignUpPasswordFragment> passwordFragmentProvider;

  private final Provider<SignUpSelectRoleFragment> selectRoleFragmentProvider;

  private final Provider<SignUpCheckEmailFragment> checkEmailFragmentProvider;

  private final Provider<SignUpCreatePasswordFragment> createPasswordFragmentProvider;

  private final Provider<SignUpCreateAccountFragment> createAccountFragmentProvider;

  private final Provider<SignUpNonCoachFragment> nonCoachFragmentProvider;

  /**
   * Fields from here through planSelectionFragmentProvider serve the team wizard fragments, and
   * the ones above serve login and sign-up. The declaration order matches the order in which
   * injectMembers reads them.
   */
  private final Provider<TeamWizardCreateTeamFragment> createTeamFragmentProvider;

  private final Provider<TeamWizardInviteCoachFragment> inviteCoachFragmentProvider;

  private final Provider<TeamWizardAddRosterFragment> addRosterFragmentProvider;

  private final Provider<TeamWizardScheduleFragment> scheduleFragmentProvider;

  private final Provider<TeamWizardCreateEventFragment> createEventFragmentProvider;

  private final Provider<TeamWizardPartnershipOffersFragment> partnershipOffersFragmentProvider;

  private final Provider<TeamWizardPlanSelectionFragment> planSelectionFragmentProvider;

  /**
   * This is the last fragment provider; injectMembers reads it after the wizard fragments and
   * before the two non-fragment dependencies.
   */
  private final Provider<TSOneRedirectFragment> tsOneRedirectFragmentProvider;

  /**
   * Supplies the session object written to the activity's appSession field; this injector only
   * passes it through and never reads from it.
   */
  private final Provider<AppSession> appSessionProvider;

  /**
   * Despite its name, this field is a Provider of AdContextProvider, not the ad context itself.
   * injectMembers calls get() on it to obtain the AdContextProvider instance that the activity
   * stores.
   */
  private final Provider<AdContextProvider> adContextProvider;

  /**
   * Private so that create is the single entry point. It stores the twenty providers without
   * calling any of them, so no fragment or session is obtained until injectMembers runs.
   */
  private OnboardingActivity_MembersInjector(
      Provider<ProcessMagicLinkFragment> processMagicLinkFragmentProvider,
      Provider<LoginFragment> loginFragmentProvider,
      Provider<SignUpInvitationFinderFragment> invitationFinderFragmentProvider,
      Provider<SignUpInvitationFragment> invitationFragmentProvider,
      Provider<SignUpPasswordFragment> passwordFragmentProvider,
      Provider<SignUpSelectRoleFragment> selectRoleFragmentProvider,
      Provider<SignUpCheckEmailFragment> checkEmailFragmentProvider,
      Provider<SignUpCreatePasswordFragment> createPasswordFragmentProvider,
      Provider<SignUpCreateAccountFragment> createAccountFragmentProvider,
      Provider<SignUpNonCoachFragment> nonCoachFragmentProvider,
      Provider<TeamWizardCreateTeamFragment> createTeamFragmentProvider,
      Provider<TeamWizardInviteCoachFragment> inviteCoachFragmentProvider,
      Provider<TeamWizardAddRosterFragment> addRosterFragmentProvider,
      Provider<TeamWizardScheduleFragment> scheduleFragmentProvider,
      Provider<TeamWizardCreateEventFragment> createEventFragmentProvider,
      Provider<TeamWizardPartnershipOffersFragment> partnershipOffersFragmentProvider,
      Provider<TeamWizardPlanSelectionFragment> planSelectionFragmentProvider,
      Provider<TSOneRedirectFragment> tsOneRedirectFragmentProvider,
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider) {
    // Plain assignment with no null check: a null provider is accepted here and only fails, with a
    // NullPointerException, when injectMembers calls get() on it.
    this.processMagicLinkFragmentProvider = processMagicLinkFragmentProvider;
    this.loginFragmentProvider = loginFragmentProvider;
    this.invitationFinderFragmentProvider = invitationFinderFragmentProvider;
    this.invitationFragmentProvider = invitationFragmentProvider;
    this.passwordFragmentProvider = passwordFragmentProvider;
    this.selectRoleFragmentProvider = selectRoleFragmentProvider;
    this.checkEmailFragmentProvider = checkEmailFragmentProvider;
    this.createPasswordFragmentProvider = createPasswordFragmentProvider;
    this.createAccountFragmentProvider = createAccountFragmentProvider;
    this.nonCoachFragmentProvider = nonCoachFragmentProvider;
    this.createTeamFragmentProvider = createTeamFragmentProvider;
    this.inviteCoachFragmentProvider = inviteCoachFragmentProvider;
    this.addRosterFragmentProvider = addRosterFragmentProvider;
    this.scheduleFragmentProvider = scheduleFragmentProvider;
    this.createEventFragmentProvider = createEventFragmentProvider;
    this.partnershipOffersFragmentProvider = partnershipOffersFragmentProvider;
    this.planSelectionFragmentProvider = planSelectionFragmentProvider;
    this.tsOneRedirectFragmentProvider = tsOneRedirectFragmentProvider;
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  /**
   * Runs the twenty assignments in a fixed order, calling get() on each provider exactly once per
   * call. Whether a given get() returns a new fragment or a shared one depends on how that type is
   * bound, not on this class. If any get() throws, there is no rollback: fields set before it keep
   * their new values and fields after it keep their old ones.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Calling injectMembers twice on the same activity replaces every field with whatever each
    // provider returns on the second call. For an unscoped binding that is a different fragment
    // object than the first round, so references kept from the first round no longer match the
    // activity.
    injectProcessMagicLinkFragment(instance, processMagicLinkFragmentProvider.get());
    injectLoginFragment(instance, loginFragmentProvider.get());
    injectInvitationFinderFragment(instance, invitationFinderFragmentProvider.get());
    injectInvitationFragment(instance, invitationFragmentProvider.get());
    injectPasswordFragment(instance, passwordFragmentProvider.get());
    injectSelectRoleFragment(instance, selectRoleFragmentProvider.get());
    injectCheckEmailFragment(instance, checkEmailFragmentProvider.get());
    injectCreatePasswordFragment(instance, createPasswordFragmentProvider.get());
    injectCreateAccountFragment(instance, createAccountFragmentProvider.get());
    injectNonCoachFragment(instance, nonCoachFragmentProvider.get());
    injectCreateTeamFragment(instance, createTeamFragmentProvider.get());
    injectInviteCoachFragment(instance, inviteCoachFragmentProvider.get());
    injectAddRosterFragment(instance, addRosterFragmentProvider.get());
    injectScheduleFragment(instance, scheduleFragmentProvider.get());
    injectCreateEventFragment(instance, createEventFragmentProvider.get());
    injectPartnershipOffersFragment(instance, partnershipOffersFragmentProvider.get());
    injectPlanSelectionFragment(instance, planSelectionFragmentProvider.get());
    injectTsOneRedirectFragment(instance, tsOneRedirectFragmentProvider.get());
    // The two non-fragment dependencies are set last, after all eighteen fragments; nothing in
    // this method reads them, so the order carries no data dependency here.
    injectAppSession(instance, appSessionProvider.get());
    injectAdContextProvider(instance, adContextProvider.get());
  }

  /**
   * Factory used in place of the private constructor, forwarding the arguments in the same order.
   * Each of the twenty provider types is distinct, so passing two arguments in swapped positions
   * fails to compile rather than wiring the wrong fragment into a field.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<ProcessMagicLinkFragment> processMagicLinkFragmentProvider,
      Provider<LoginFragment> loginFragmentProvider,
      Provider<SignUpInvitationFinderFragment> invitationFinderFragmentProvider,
      Provider<SignUpInvitationFragment> invitationFragmentProvider,
      Provider<SignUpPasswordFragment> passwordFragmentProvider,
      Provider<SignUpSelectRoleFragment> selectRoleFragmentProvider,
      Provider<SignUpCheckEmailFragment> checkEmailFragmentProvider,
      Provider<SignUpCreatePasswordFragment> createPasswordFragmentProvider,
      Provider<SignUpCreateAccountFragment> createAccountFragmentProvider,
      Provider<SignUpNonCoachFragment> nonCoachFragmentProvider,
      Provider<TeamWizardCreateTeamFragment> createTeamFragmentProvider,
      Provider<TeamWizardInviteCoachFragment> inviteCoachFragmentProvider,
      Provider<TeamWizardAddRosterFragment> addRosterFragmentProvider,
      Provider<TeamWizardScheduleFragment> scheduleFragmentProvider,
      Provider<TeamWizardCreateEventFragment> createEventFragmentProvider,
      Provider<TeamWizardPartnershipOffersFragment> partnershipOffersFragmentProvider,
      Provider<TeamWizardPlanSelectionFragment> planSelectionFragmentProvider,
      Provider<TSOneRedirectFragment> tsOneRedirectFragmentProvider,
      Provider<AppSession> appSessionProvider, Provider<AdContextProvider> adContextProvider) {
    // Returns a new injector on every call; injectors made from the same providers share nothing
    // but those providers.
    return new OnboardingActivity_MembersInjector(processMagicLinkFragmentProvider, loginFragmentProvider, invitationFinderFragmentProvider, invitationFragmentProvider, passwordFragmentProvider, selectRoleFragmentProvider, checkEmailFragmentProvider, createPasswordFragmentProvider, createAccountFragmentProvider, nonCoachFragmentProvider, createTeamFragmentProvider, inviteCoachFragmentProvider, addRosterFragmentProvider, scheduleFragmentProvider, createEventFragmentProvider, partnershipOffersFragmentProvider, planSelectionFragmentProvider, tsOneRedirectFragmentProvider, appSessionProvider, adContextProvider);
  }

  /**
   * The annotation string names the exact activity field this method writes. Renaming the field
   * breaks the assignment below at compile time, but the compiler does not check this string, so
   * it must be updated by hand to stay in step.
   */
  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.processMagicLinkFragment")
  public static void injectProcessMagicLinkFragment(OnboardingActivity instance,
      ProcessMagicLinkFragment processMagicLinkFragment) {
    // Assigns the argument as given, with no null check and no check that the activity is already
    // populated. Each static setter below follows this same one-line pattern for its own field.
    instance.processMagicLinkFragment = processMagicLinkFragment;
  }

  /**
   * Like every static setter here, it can be called on its own, for example in a test, to place a
   * single LoginFragment on an activity without building providers for the other nineteen fields.
   */
  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.loginFragment")
  public static void injectLoginFragment(OnboardingActivity instance, LoginFragment loginFragment) {
    instance.loginFragment = loginFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.invitationFinderFragment")
  public static void injectInvitationFinderFragment(OnboardingActivity instance,
      SignUpInvitationFinderFragment invitationFinderFragment) {
    instance.invitationFinderFragment = invitationFinderFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.invitationFragment")
  public static void injectInvitationFragment(OnboardingActivity instance,
      SignUpInvitationFragment invitationFragment) {
    instance.invitationFragment = invitationFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.passwordFragment")
  public static void injectPasswordFragment(OnboardingActivity instance,
      SignUpPasswordFragment passwordFragment) {
    instance.passwordFragment = passwordFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.selectRoleFragment")
  public static void injectSelectRoleFragment(OnboardingActivity instance,
      SignUpSelectRoleFragment selectRoleFragment) {
    instance.selectRoleFragment = selectRoleFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.checkEmailFragment")
  public static void injectCheckEmailFragment(OnboardingActivity instance,
      SignUpCheckEmailFragment checkEmailFragment) {
    instance.checkEmailFragment = checkEmailFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.createPasswordFragment")
  public static void injectCreatePasswordFragment(OnboardingActivity instance,
      SignUpCreatePasswordFragment createPasswordFragment) {
    instance.createPasswordFragment = createPasswordFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.createAccountFragment")
  public static void injectCreateAccountFragment(OnboardingActivity instance,
      SignUpCreateAccountFragment createAccountFragment) {
    instance.createAccountFragment = createAccountFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.nonCoachFragment")
  public static void injectNonCoachFragment(OnboardingActivity instance,
      SignUpNonCoachFragment nonCoachFragment) {
    instance.nonCoachFragment = nonCoachFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.createTeamFragment")
  public static void injectCreateTeamFragment(OnboardingActivity instance,
      TeamWizardCreateTeamFragment createTeamFragment) {
    instance.createTeamFragment = createTeamFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.inviteCoachFragment")
  public static void injectInviteCoachFragment(OnboardingActivity instance,
      TeamWizardInviteCoachFragment inviteCoachFragment) {
    instance.inviteCoachFragment = inviteCoachFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.addRosterFragment")
  public static void injectAddRosterFragment(OnboardingActivity instance,
      TeamWizardAddRosterFragment addRosterFragment) {
    instance.addRosterFragment = addRosterFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.scheduleFragment")
  public static void injectScheduleFragment(OnboardingActivity instance,
      TeamWizardScheduleFragment scheduleFragment) {
    instance.scheduleFragment = scheduleFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.createEventFragment")
  public static void injectCreateEventFragment(OnboardingActivity instance,
      TeamWizardCreateEventFragment createEventFragment) {
    instance.createEventFragment = createEventFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.partnershipOffersFragment")
  public static void injectPartnershipOffersFragment(OnboardingActivity instance,
      TeamWizardPartnershipOffersFragment partnershipOffersFragment) {
    instance.partnershipOffersFragment = partnershipOffersFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.planSelectionFragment")
  public static void injectPlanSelectionFragment(OnboardingActivity instance,
      TeamWizardPlanSelectionFragment planSelectionFragment) {
    instance.planSelectionFragment = planSelectionFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.tsOneRedirectFragment")
  public static void injectTsOneRedirectFragment(OnboardingActivity instance,
      TSOneRedirectFragment tsOneRedirectFragment) {
    instance.tsOneRedirectFragment = tsOneRedirectFragment;
  }

  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.appSession")
  public static void injectAppSession(OnboardingActivity instance, AppSession appSession) {
    // After this runs, appSession refers to the object from appSessionProvider.get() in
    // injectMembers, or to whatever was passed if this setter is called directly.
    instance.appSession = appSession;
  }

  /**
   * The parameter here is the AdContextProvider object itself, already unwrapped from its Dagger
   * Provider. The activity field shares the name adContextProvider with the injector field, but
   * the two hold different types.
   */
  @InjectedFieldSignature("com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity.adContextProvider")
  public static void injectAdContextProvider(OnboardingActivity instance,
      AdContextProvider adContextProvider) {
    instance.adContextProvider = adContextProvider;
  }
}
