/*
 * Supplies a Retrofit.Builder from SingletonModule.provideRetrofitBuilder with no inputs; the same
 * builder type is taken by both the AuthApiService factory and the MainApiService factory.
 */
package com.quanedex.vehicleservice.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final SingletonModule module;

  public SingletonModule_ProvideRetrofitBuilderFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Each call runs the module method again, and this class does not keep the builder it returns.
    return provideRetrofitBuilder(module);
  }

  public static SingletonModule_ProvideRetrofitBuilderFactory create(SingletonModule module) {
    return new SingletonModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder provideRetrofitBuilder(SingletonModule instance) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder());
  }
}
