package com.gallerex.sdk.navigation;

public abstract class ScannerArgsHolder {
   public static final ArgsValue scannerArgs;

   static {
      // One shared ArgsValue; scanner routes read its pattern while building their route strings.
      scannerArgs = new ArgsValue();
   }

   public static final ArgsValue getScannerArgs() {
      return scannerArgs;
   }
}
