package com.a.a;

import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;
import java.util.List;

/** Short name of annimon stream's Collectors (com.annimon.stream.Collectors). */
public final class b_2 {
    private b_2() {
    }

    /** toList() */
    public static <T> Collector<T, ?, List<T>> a() {
        return Collectors.toList();
    }
}
