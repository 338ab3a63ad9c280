/*
 * Provides static setters that each store one repository into the matching field of an
 * ApplicationViewModel instance. The six methods are independent of one another, so they can run
 * in any order. Each call overwrites whatever that field held before.
 */
package it.melvaro.product;

import it.melvaro.product.repositories.ConfigurationRepository;
import it.melvaro.product.repositories.FCMRepository;
import it.melvaro.product.repositories.LoginRepository;
import it.melvaro.product.repositories.RealmRepository;
import it.melvaro.product.repositories.SettingsRepository;
import it.melvaro.product.repositories.TwoFARepository;

public final class RepositoryMembersInjector implements e.a<ApplicationViewModel> {

  public static void injectRealmRepository(
      ApplicationViewModel instance, RealmRepository realmRepository) {
    // Assigned directly with no null check, so passing null leaves the field null. The field must
    // stay visible to this package for the assignment to compile.
    instance.realmRepository = realmRepository;
  }

  public static void injectLoginRepository(
          ApplicationViewModel instance, LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectTwoFARepository(
          ApplicationViewModel instance, TwoFARepository twoFARepository) {
    instance.twoFARepository = twoFARepository;
  }

  public static void injectSettingsRepository(
          ApplicationViewModel instance, SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectConfigurationRepository(
          ApplicationViewModel instance, ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectFcmRepository(
          ApplicationViewModel instance, FCMRepository fcmRepository) {
    instance.fcmRepository = fcmRepository;
  }
}
