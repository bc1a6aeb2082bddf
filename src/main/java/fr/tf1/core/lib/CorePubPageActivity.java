package fr.tf1.core.lib;

/**
 * the pub page
 *
 */
public abstract class CorePubPageActivity extends CoreActivity {

    /**
     * the maximum time to display advertisement
     */
    public static int PUB_TIMEOUT = 15000;

}
