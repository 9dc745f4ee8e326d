package c;

/** Short name of Kotlin's NoWhenBranchMatchedException (kotlin.NoWhenBranchMatchedException). */
public class f_2 extends kotlin.NoWhenBranchMatchedException {
    public f_2() {
        super();
    }
}
