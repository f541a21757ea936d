/*
 * Dagger factory for PopDao. create returns one shared factory from a lazily initialised holder
 * class, and get constructs a new PopDao on each call.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class PopDao_Factory implements Factory<PopDao> {
  @Override
  public PopDao get() {
    return newInstance();
  }

  public static PopDao_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PopDao newInstance() {
    return new PopDao();
  }

  private static final class InstanceHolder {
    private static final PopDao_Factory INSTANCE = new PopDao_Factory();
  }
}
