// Stand-in for the host portal: the code and title of a section.
package com.univ.objetspartages.om;

import com.univ.objetspartages.bean.RubriqueBean;

public class InfosRubriques {

    private final String code;

    private final String intitule;

    public InfosRubriques(String code) {
        this.code = code;
        this.intitule = "";
    }

    public InfosRubriques(RubriqueBean rubrique) {
        this.code = rubrique.getCode();
        this.intitule = rubrique.getIntitule();
    }

    public String getCode() { return code; }

    public String getIntitule() { return intitule; }
}
