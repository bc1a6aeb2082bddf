/*
 * Build constants: the web service API path segment and a build version label.
 */
package fr.obrerex.config;

public class EnvironmentAPI {

    public static final String WS_API = "api";
    public static final String BUILD_VERSION = "Smartphone_prod_removecivolution_915ba2f6_14090207";
    public static final boolean AMAZON = false;

}
