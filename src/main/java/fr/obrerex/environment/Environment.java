/*
 * Base connection URLs for smartphone and tablet clients, plus a build label matching
 * EnvironmentAPI. The URLs are non-final, so they can be reassigned at runtime.
 */
package fr.obrerex.environment;

public class Environment {

    public static String CONNECT_SMARTPHONE_URL = "http://127.0.0.1:8765/connect/android-smartphone/2.0/";
    public static String CONNECT_TABLET_URL = "http://127.0.0.1:8765/connect/android-tablet/2.0/";


    public static final String BUILD_VERSION = "Smartphone_prod_removecivolution_915ba2f6_14090207";

}
