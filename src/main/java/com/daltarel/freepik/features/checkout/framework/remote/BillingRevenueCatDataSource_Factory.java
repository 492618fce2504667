/*
 * Creates BillingRevenueCatDataSource objects, which need no dependencies. create always returns
 * the one factory held in InstanceHolder, while get and newInstance build a new data source on
 * every call.
 */
package com.daltarel.freepik.features.checkout.framework.remote;

import unnamed.Provider4;

public final class BillingRevenueCatDataSource_Factory implements Provider4 {
  @Override
  public BillingRevenueCatDataSource get() {
    return newInstance();
  }

  public static BillingRevenueCatDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingRevenueCatDataSource newInstance() {
    return new BillingRevenueCatDataSource();
  }

  /**
   * The nested holder delays building the shared factory until create first reads INSTANCE,
   * following JVM class-initialisation rules.
   */
  public static final class InstanceHolder {
    static final BillingRevenueCatDataSource_Factory INSTANCE = new BillingRevenueCatDataSource_Factory();

    private InstanceHolder() {
    }
  }
}
