/*
 * Dagger factory for PingDao. create returns one lazily created shared factory from the holder
 * class, and get returns a new DAO on each call.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class PingDao_Factory implements Factory<PingDao> {
  @Override
  public PingDao get() {
    return newInstance();
  }

  public static PingDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PingDao newInstance() {
    return new PingDao();
  }

  private static final class InstanceHolder {
    private static final PingDao_Factory INSTANCE = new PingDao_Factory();
  }
}
