package unnamed;

import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragment_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerFragment_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment_GeneratedInjector;

/**
 * This abstract class has no body and gathers every listed injector, builder and callback
 * interface into one type. A concrete subclass must implement all their abstract methods. Two
 * interfaces that declare the same signature with different return types stop this class from
 * compiling. If two of them supply default methods with the same signature, the subclass must
 * override that method. Removing an interface from this list also drops this type's assignability
 * to it, so any code that casts the component to that interface would then fail at runtime.
 */
public abstract class FragmentInjectorHub implements FragmentInjector1, FragmentInjector2, FragmentInjector3, AgentFragmentBinder, FragmentInjector4, FragmentInjector5,
        FragmentInjector6, FragmentInjector7, FragmentInjector8, FragmentInjector9, FragmentInjector10, FragmentInjector11, FragmentInjector12,
        FragmentInjector13, FragmentInjector14,
        FragmentInjector15, FragmentInjector16,
        FragmentInjector17, FragmentInjector18, FragmentInjector19,
        FragmentInjector20, FragmentInjector21, FragmentInjector22,
        FragmentInjector23, FragmentInjector24, FragmentInjector25, FragmentInjector26,
        FragmentInjector27, FragmentInjector28, FragmentInjector29, ResultHandler,
        OnCameraItemListener, FragmentComponent2,
        FragmentInjector30, FragmentInjector31, ResultCallback6,
        ChangePlanFragment_GeneratedInjector,
        PlansComparatorFragment_GeneratedInjector,
        PlansComparatorPagerFragment_GeneratedInjector,
        SubscriptionsFragment_GeneratedInjector,
        SubscriptionsPlansPagerFragment_GeneratedInjector,
        FragmentInjector32, Callback5, FragmentInjector33, FragmentInjector34,
        FragmentInjector35, FragmentInjector36,
        FragmentInjector37, FragmentInjector38, FragmentInjector39, FragmentInjector40, ResultListener4, FragmentInjector41, FragmentInjector42, FragmentInjector43, FragmentInjector44, FragmentInjector45, FragmentInjector46,
        FragmentInjector47, FragmentInjector48, FragmentInjector49,
        ResultCallback4, FragmentInjector50,
        EventCallback, FragmentInjector51, ComponentBuilder, FragmentInjector52, FragmentInjector53,
        FragmentInjector54, FragmentInjector55, EventListener, FragmentInjector56,
        ResultCallback3, FragmentInjector57, ResultListener3,
        FragmentInjector58, FragmentInjector59, FragmentInjector60, FragmentInjector61, FragmentInjector62, FragmentInjector63, FragmentInjector64, FragmentInjector65, FragmentInjector66, FragmentInjector67, FragmentInjector68, FragmentInjector69, FragmentInjector70,
        Callback4, FragmentInjector71, FragmentInjector72, FragmentInjector73, FragmentInjector74, FragmentInjector75, HiltComponent, FragmentInjector76, FragmentInjector77,
        FragmentInjector78, MyCreationsCallback2, CreationSelectionListener, FragmentInjector79, FragmentInjector80, FragmentInjector81, FragmentInjector82, FragmentInjector83, FragmentInjector84, FragmentInjector85, FragmentInjector86, FragmentInjector87, FragmentInjector88, FragmentInjector89, FragmentInjector90, FragmentInjector91, FragmentInjector92, FragmentInjector93, FragmentInjector94, FragmentInjector95, FragmentInjector96, FragmentInjector97, FragmentInjector98, FragmentInjector99,
        ActionListener, ResultCallback, FragmentInjector100, FragmentInjector101, FragmentInjector102, FragmentInjector103, ComponentBuilder3, FragmentInjector104,
        FragmentInjector105, FragmentInjector106, FragmentInjector107, FragmentInjector108, SearcherFragmentInjector, FragmentInjector109, FragmentInjector110, FragmentComponentBuilder, FragmentInjector111, FragmentInjector112, FragmentInjector113, FragmentInjector114,
        FragmentInjector115, FragmentInjector116, FragmentInjector117, FragmentInjector118, FragmentInjector119, FragmentInjector120, FragmentInjector121, ComponentBuilder2, FragmentInjector122, FragmentInjector123, FragmentInjector124, FragmentInjector125, FragmentInjector126, FragmentInjector127, FragmentInjector128, FragmentInjector129, FragmentInjector130, FragmentInjector131, FragmentInjector132, FragmentInjector133, FragmentInjector134,
        FragmentComponent, FragmentInjector135, FragmentInjector136, FragmentInjector137, FragmentInjector138, FragmentInjector139, FragmentInjector140, FragmentInjector141, FragmentInjector142,
        FragmentInjector143, FragmentInjector144, EventCallback2, FragmentInjector145, FragmentInjector146, FragmentInjector147, FragmentInjector148, FragmentInjector149, FragmentInjector150, FragmentInjector151, FragmentInjector152, FragmentInjector153, FragmentInjector154, FragmentInjector155, FragmentInjector156, FragmentInjector157,
        FragmentActionListener, ViewModelFactories.FragmentComponentProvider, FragmentInjector158 {
}
