package android.databinding;

/**
 * Stand-in for the interface that the data binding compiler generates. Every binding adapter the
 * app calls is static, so the component has no members.
 */
public interface DataBindingComponent {
}
