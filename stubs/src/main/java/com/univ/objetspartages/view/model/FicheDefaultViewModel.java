// Stand-in for the host portal: the default view model of a fiche.
package com.univ.objetspartages.view.model;

public class FicheDefaultViewModel {}
