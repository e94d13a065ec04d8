package com.ym.sdk.router;

/**
 * One module's registration: its name, its start order (lower first), its SDK class and a JSON
 * object that maps each plugin interface name to the module's implementing class name.
 */
public interface IRegisterRouter {

    String getName();

    Integer getLevel();

    String getSdkClass();

    String getPluginClass();
}
