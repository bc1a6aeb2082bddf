package obrerex.lib.core;

/**
 * 
 * Contient toutes les constantes relatives au code Obrerex.
 * 
 */
public class Constant {
	/**
	 *  Repertoire du cache texte
	 */
	public static String directoryCacheText ;
}
