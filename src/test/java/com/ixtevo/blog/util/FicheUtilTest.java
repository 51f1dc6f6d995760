/*
 * Checks FicheUtil.exists, optionally narrowed by language and state, and RubriqueUtil.exists on a
 * section, a blog in it and one article.
 */
package com.ixtevo.blog.util;

import com.ixtevo.blog.Donnees;
import com.ixtevo.blog.om.Articleblog;
import com.ixtevo.blog.om.Blog;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FicheUtilTest {

    @Test
    void existences() throws Exception {
        String parent = Donnees.rubrique("EXISTENCES", "Existences");
        Blog blog = Donnees.blog("Blog existant", parent, "");
        Articleblog article = Donnees.article(blog, "Billet existant", "", "");

        assertTrue(FicheUtil.exists("blog", blog.getCode()));
        assertFalse(FicheUtil.exists("blog", "INCONNU"));
        assertTrue(FicheUtil.exists("articleblog", article.getCode(), "0"));
        assertFalse(FicheUtil.exists("articleblog", article.getCode(), "1"));
        // Donnees.blog leaves the blog in state 0003, so asking for 0001 must fail.
        assertTrue(FicheUtil.exists("blog", blog.getCode(), "0", "0003"));
        assertFalse(FicheUtil.exists("blog", blog.getCode(), "0", "0001"));

        assertTrue(RubriqueUtil.exists(parent));
        // The blog's code is expected to pass as a section code too.
        assertTrue(RubriqueUtil.exists(blog.getCode()));
        assertFalse(RubriqueUtil.exists("INCONNUE"));
    }
}
