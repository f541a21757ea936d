/*
 * Dagger factory for CapacityDao. create returns one shared factory held in a lazily loaded holder
 * class, and get builds a new DAO on each call.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class CapacityDao_Factory implements Factory<CapacityDao> {
  @Override
  public CapacityDao get() {
    return newInstance();
  }

  public static CapacityDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CapacityDao newInstance() {
    return new CapacityDao();
  }

  private static final class InstanceHolder {
    private static final CapacityDao_Factory INSTANCE = new CapacityDao_Factory();
  }
}
