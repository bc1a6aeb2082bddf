package fr.tf1.player.utils;

/**
 * ENUM permettant de déterminer le mode interface Connect à afficher selon qu'on sois en mode CONNECT ou CONNEXT PROGRAM
 * <ul>
 * <li>{@link #CONNECT} Interface Connect</li>
 * <li>{@link #CONNECTPROGRAM} Interface Connect Program</li>
 * </ul>
 */
public enum TypeConnect {
	/**
	 * Selects which Connect interface is shown: plain Connect or Connect Program.
	 */
	CONNECT, CONNECTPROGRAM
}
