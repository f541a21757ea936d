/*
 * Dagger factory for FavoriteDao. create returns a single factory built on first use of the holder
 * class, and get makes a new DAO each time.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class FavoriteDao_Factory implements Factory<FavoriteDao> {
  @Override
  public FavoriteDao get() {
    return newInstance();
  }

  public static FavoriteDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteDao newInstance() {
    return new FavoriteDao();
  }

  private static final class InstanceHolder {
    private static final FavoriteDao_Factory INSTANCE = new FavoriteDao_Factory();
  }
}
