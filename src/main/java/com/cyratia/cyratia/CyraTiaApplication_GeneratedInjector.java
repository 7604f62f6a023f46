/*
 * Interface with one void method that receives a CyraTiaApplication instance to act upon.
 */
package com.cyratia.cyratia;

public interface CyraTiaApplication_GeneratedInjector {
  void injectCyraTiaApplication(CyraTiaApplication applicationImpl);
}
