// Stand-in for Universal Image Loader's fuzzy key comparator under its obfuscated name: hands on to
// com.nostra13.universalimageloader.utils.MemoryCacheUtils.createFuzzyKeyComparator().
package com.c.a.c;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Comparator;

public class d$1 implements Comparator<String> {

    private final Comparator<String> comparator = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return comparator.compare(key1, key2);
    }
}
