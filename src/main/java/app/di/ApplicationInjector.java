/*
 * Single hook that AppComponent implements to inject the application object.
 */
package app.di;

import com.velnonor.moneymaker.MyApplication;

public interface ApplicationInjector {
  void injectApplication(MyApplication arg0);
}
