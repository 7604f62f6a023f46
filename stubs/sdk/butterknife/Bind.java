// Stand-in for ButterKnife 7's @Bind (the served ButterKnife 10.2.3 names it @BindView): marks a field to bind
// to the view with this id. Only annotation processing (butterknife-compiler) or a checked-in *_ViewBinding
// does the binding.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
