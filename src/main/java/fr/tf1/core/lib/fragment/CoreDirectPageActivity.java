/*
 * Adds nothing to CoreFragment. tagXiti stays null, so resumes send no tag.
 */
package fr.tf1.core.lib.fragment;

public class CoreDirectPageActivity extends CoreFragment {
}
