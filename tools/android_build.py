#!/usr/bin/env python3
"""Android part of the Maven build: unpacks the AARs that Maven copied into target/aars and
target/test-aars (classes into target/aar-classes and target/aar-test-classes, resources into
target/aar-res), links the app's resources with every library's through Debian's aapt into
target/resources.ap_ and the R classes, and writes Robolectric's test_config.properties.

Library resources are edited here, never in the libraries, so that aapt (Android 10) reads them:
see BUILD.md in the shared notes of this project."""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(root, 'target')
PACKAGE = 'com.policeScanner.PoliceScannerRadio'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(aar_dir, classes_dir, res_root, skip=()):
    """Returns the (package, res folder) of every unpacked AAR that has resources."""
    os.makedirs(classes_dir, exist_ok=True)
    libraries = []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar') or name in skip:
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            jars = [n for n in aar.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for jar in jars:
                path = os.path.join(res_root, name + '.' + os.path.basename(jar))
                os.makedirs(res_root, exist_ok=True)
                with open(path, 'wb') as out:
                    out.write(aar.read(jar))
                with zipfile.ZipFile(path) as classes:
                    classes.extractall(classes_dir, [n for n in classes.namelist() if not n.endswith('MANIFEST.MF')])
                os.remove(path)
            manifest = aar.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            names = aar.namelist()
            if 'R.txt' in names and aar.read('R.txt').strip() and any(n.startswith('res/') for n in names):
                res = os.path.join(res_root, name[:-4])
                aar.extractall(res, [n for n in names if n.startswith('res/')])
                libraries.append((package, os.path.join(res, 'res')))
    return libraries


def patch(res):
    """Rewrites what Android 10's aapt cannot read in one library's resources."""
    macros = {}
    for folder in sorted(os.listdir(res)):
        if folder.endswith('-v31') or '-v31-' in folder:
            shutil.rmtree(os.path.join(res, folder))
    for folder in sorted(os.listdir(res)):
        for file in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, file)
            if not file.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(res)):
        for file in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, file)
            if not file.endswith('.xml'):
                continue
            text = original = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)"></id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?', r'<attr name="\2"', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            if text != original:
                with open(path, 'w', encoding='utf-8') as out:
                    out.write(text)


def referenced_ids(dirs):
    """Every id the layouts name, so that a forward @id/x reference finds its declaration."""
    ids = set()
    for res in dirs:
        for folder in os.listdir(res):
            for file in os.listdir(os.path.join(res, folder)):
                if file.endswith('.xml'):
                    text = open(os.path.join(res, folder, file), encoding='utf-8').read()
                    ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_]+)"', text))
    return sorted(ids)


def main():
    res_root = os.path.join(target, 'aar-res')
    stamp = os.path.join(res_root, 'stamp')
    aars = sorted(os.listdir(os.path.join(target, 'aars')))
    test_aars = sorted(a for a in os.listdir(os.path.join(target, 'test-aars')) if a not in aars)
    if not (os.path.exists(stamp) and open(stamp).read() == repr((aars, test_aars))):
        for d in (res_root, os.path.join(target, 'aar-classes'), os.path.join(target, 'aar-test-classes')):
            shutil.rmtree(d, ignore_errors=True)
        libraries = unpack(os.path.join(target, 'aars'), os.path.join(target, 'aar-classes'), res_root)
        unpack(os.path.join(target, 'test-aars'), os.path.join(target, 'aar-test-classes'),
               os.path.join(target, 'aar-test-res'), skip=set(aars))
        for _, res in libraries:
            patch(res)
        ids = os.path.join(res_root, 'forward-ids', 'res', 'values')
        os.makedirs(ids)
        missing = referenced_ids([res for _, res in libraries])
        with open(os.path.join(ids, 'ids.xml'), 'w') as out:
            out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in missing) + '</resources>\n')
        libraries.append(('', os.path.dirname(ids)))
        with open(os.path.join(res_root, 'libraries'), 'w') as out:
            out.write('\n'.join('%s %s' % lib for lib in libraries))
        with open(stamp, 'w') as out:
            out.write(repr((aars, test_aars)))
    libraries = [line.split(' ', 1) for line in open(os.path.join(res_root, 'libraries')).read().splitlines()]
    generated = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
               '-S', os.path.join(root, 'src', 'main', 'res')]
    for _, res in libraries:
        command += ['-S', res]
    packages = sorted({p for p, _ in libraries if p and p != PACKAGE})
    command += ['-J', generated, '--custom-package', PACKAGE, '--extra-packages', ':'.join(packages),
                '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(command, check=True)
    for folder, _, files in os.walk(generated):
        for file in files:
            path = os.path.join(folder, file)
            text = open(path, encoding='utf-8').read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;' % (m.group(1) or '', m.group(2)))
                open(path, 'w', encoding='utf-8').write(text)
    config = os.path.join(target, 'test-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    assets = os.path.join(root, 'src', 'main', 'assets')
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s\n' % os.path.join(root, 'src', 'main', 'AndroidManifest.xml'))
        out.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        out.write('android_merged_assets=%s\n' % assets)
        out.write('android_custom_package=%s\n' % PACKAGE)


if __name__ == '__main__':
    main()
